package app.ui11

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.api.TextKey
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import app.functions.ClickAction
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.compose.koinInject
import kotlin.math.roundToInt
import com.datadog.android.rum.model.ResourceEvent

/**
 * Action button whose style and default label follow the appliance's running state
 */
@Composable
fun ActionButton(
    isRunning: Boolean,
    enabled: Boolean?,
    buttonText: TextKey = if (isRunning) Keys.textKey("Remote_Stop") else Keys.textKey("Start_Button"),
    onButtonClick: () -> Unit
) {
    val labelResolver = koinInject<LabelResolver>()
    // The style is picked from the running state only; the enabled flag does not change it.
    ButtonComposables.StyledButton(
        style = if (isRunning) ButtonStyle.SUBTLE else ButtonStyle.EMPHASIS,
        onClick = onButtonClick,
        enabled = enabled == true,
        text = labelResolver.getString2(buttonText)
    )
}

/**
 * Full-size list of the given items
 */
@Composable
fun <T : Any> ItemsList(
    items: ArrayList<T>,
    onItemClick: ClickAction
) {
    LazyItemsComposable(
        modifier = Modifier.fillMaxSize(),
        content = { itemsContent(items, onItemClick) }
    )
}

/**
 * Any IllegalStateException, NumberFormatException or NullPointerException raised while building
 * the map is rethrown as JsonParseException, so callers handle one exception type.
 */
private fun parseContext(jsonObject: JsonObject): ResourceEvent.Context {
    try {
        // Each JSON member becomes one map entry keyed by its name, so an empty object gives an
        // empty map.
        return ResourceEvent.Context(LinkedHashMap<String, Any?>(jsonObject.entrySet().associate { entry -> entry.key to entry.value }))
    } catch (e: java.lang.IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    } catch (e: java.lang.NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    } catch (e: java.lang.NullPointerException) {
        throw JsonParseException("Unable to parse json into type Context", e)
    }
}

/**
 * Extension function to parse a string value to an integer.
 * Falls back to parsing it as a double and rounding it. If not parsable then null.
 */
fun String?.parseInteger(): Int? = this?.toIntOrNull() ?: this?.toDoubleOrNull()?.roundToInt()
