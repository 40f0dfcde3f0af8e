/*
 * Renders a clickable card for a routine trigger and holds standalone helpers that share no state.
 * Taps on the card's container reach the caller together with the trigger, while the remove
 * callback goes to the inner content. The helpers parse a Device from JSON, build a font resource
 * from a resource id and turn a layout id into a text tag.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import app.automation.Routine
import app.automation.RoutineTrigger
import app.ui.content.EventCardContent
import app.ui4.ButtonBar
import cards.CardDefaults
import app.ui4.ClickHandler2 as ClickHandler
import json.JsonObject
import json.JsonParseException
import com.datadog.android.rum.model.ErrorEvent.Device
import com.datadog.android.rum.model.ErrorEvent.DeviceType
import androidx.compose.ui.text.font.ResourceFont as TypefaceResource
import androidx.compose.ui.text.font.FontVariation.Settings as TypefaceVariations
import androidx.compose.ui.text.font.FontWeight as TypefaceWeight

@Composable
fun EventCard(
    eventContent: RoutineTrigger,
    onCardClick: (RoutineTrigger) -> Unit,
    onRemoveButtonClick: (Routine) -> Unit,
    modifier: Modifier
) {
    // The whole container is the click target, and it reports the same trigger the card was built
    // with.
    ButtonBar.Container(
        modifier,
        ClickHandler(CardDefaults) { onCardClick(eventContent) }
    ) {
        EventCardContent(eventContent, onRemoveButtonClick)
    }
}

fun parseDevice(aJson: JsonObject): Device {
    // Only "type" is required; name, model, brand and architecture fall back to null when absent.
    // The three caught exception kinds are rethrown as JsonParseException with the original kept
    // as cause, and any other exception passes through unchanged.
    try {
        return Device(
            DeviceType.fromJson(aJson.get("type").asString),
            aJson.get("name")?.asString,
            aJson.get("model")?.asString,
            aJson.get("brand")?.asString,
            aJson.get("architecture")?.asString
        )
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Device", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Device", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Device", ex)
    }
}

fun createAdapterConfig(resourceId: Int): TypefaceResource {
    // Uses normal weight, style 0, no variation settings and the blocking loading strategy.
    return TypefaceResource(resourceId, TypefaceWeight.Normal, androidx.compose.ui.text.font.FontStyle(0), TypefaceVariations(), androidx.compose.ui.text.font.FontLoadingStrategy.Blocking)
}

fun getLayoutTag(measurable: Measurable): String {
    // With no layout id the result is the literal text "null"; an id of "header" gives "header".
    val id = measurable.layoutId ?: run {
        measurable.parentData
        null
    }
    return id?.toString() ?: "null"
}
