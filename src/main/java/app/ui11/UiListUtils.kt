/*
 * Draws cleaning areas with Compose, parses JSON into a ResourceEvent.Connectivity, and adds
 * HobProgram extensions that read one component each of findAffectedCapability's result.
 */
package app.ui11

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.about.ViewActionHandler
import app.cleaning.CleaningArea
import app.ui11.ZoneTagList as SyncScreenContent
import app.zones.ZoneEventSource
import appliance.HobProgram
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ResourceEvent.Cellular.Companion.fromJsonObject as parseCellular

@Composable
fun ShowTagList(list: List<CleaningArea>) {
    ButtonBar(
        params = ButtonParams(CardDefaults.standard, null, 6),
        content = { SyncScreenContent(list) },
    )
}

@Composable
fun ShowVisibleItems(list: ArrayList<Pair<CleaningArea, List<CleaningArea>>>, source: ZoneEventSource) {
    // Only the first element of each pair decides visibility; the paired list is ignored by the
    // filter.
    val visibleItems = list.filter { (category, _) -> category.visibility.isVisible() }

    for (mZone in visibleItems) {
        EventMappers.drawModifier(
            Modifier.fillMaxSize(),
            remember(mZone, source) { ViewActionHandler(mZone, source) },
        )
    }
}

/**
* Parse Connectivity from a json object.
*
* @throws JsonParseException Unable to parse json into type Connectivity
*/
private fun parseConnectivity(jsonObject: JsonObject): ResourceEvent.Connectivity =
    try {
        // A missing status or interfaces key gives null, and the call on it then throws
        // NullPointerException, which is rethrown as JsonParseException.
        val status = ResourceEvent.Status.fromJson(jsonObject.get("status").asString)
        val interfaces =
            jsonObject.get("interfaces").asJsonArray.map {
                ResourceEvent.Interface.fromJson(it.asString)
            }
        // An absent cellular key yields null, but a JSON null is not a JsonObject, so asJsonObject
        // throws IllegalStateException and parsing fails.
        val cellular = jsonObject.get("cellular")?.let { parseCellular(it.asJsonObject) }
        ResourceEvent.Connectivity(
            status,
            interfaces,
            cellular = cellular,
        )
    } catch (
        @Suppress("SwallowedException") e: IllegalStateException,
    ) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (
        @Suppress("SwallowedException") e: NumberFormatException,
    ) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    } catch (
        @Suppress("SwallowedException") e: NullPointerException,
    ) {
        throw JsonParseException("Unable to parse json into type Connectivity", e)
    }

/**
 * A null receiver or a null capability result yields 0, and each accessor calls
 * findAffectedCapability again.
 */
fun HobProgram?.getFirstOrZero() = this?.findAffectedCapability()?.first ?: 0

fun HobProgram?.getSecondOrZero() = this?.findAffectedCapability()?.second ?: 0

fun HobProgram?.getThirdOrZero() = this?.findAffectedCapability()?.third ?: 0
