/*
 * Groups stateless helpers. They wrap item entries in a list type, compose a clickable card for a
 * control event, read a session block and SDK version from Gson into a Dd, and turn a bit mask
 * into readable names.
 */
package app.ui11

import app.automation.ControlEvent as DeviceStatusEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.DispatchAction
import app.ui.content.ComposeScreenLambda2 as ComposeScreenLambda
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

object MiscHelpers {
    fun ofItems(vararg items: ItemEntry): ItemEntryList {
        return ItemEntryList(items.asList())
    }

    @Composable
    fun showCardItem(
        event: DeviceStatusEvent,
        onCardClick: (Any) -> Unit,
        onRemoveButtonClick: (Any) -> Unit,
        modifier: Modifier,
        description: String
    ) {
        val defaults = CardStyleDefaults
        // Keyed on both the click callback and the event, so the handler is rebuilt only when
        // either changes and is reused across other recompositions.
        val handler = remember(onCardClick, event) { DispatchAction(onCardClick, event, 0) }
        val clickableModifier = ButtonBarItem(defaults, handler)
        val content = ComposeScreenLambda(event, onRemoveButtonClick, description, 6)
        // The card gets the click handling through clickableModifier, while the remove callback
        // and description travel inside the content lambda.
        ClickableCard(modifier, clickableModifier, content = content)
    }

    fun parseSessionInfo(json: JsonObject): Dd {
        try {
            val sessionElement = json.get("session")
            // Both fields are optional, so a missing key leaves that argument null. Failures of
            // the three caught kinds are rethrown as JsonParseException with the cause kept, and
            // any other exception passes through unchanged.
            val session = if (sessionElement == null) null else ConfigState.parse(sessionElement.asJsonObject)
            val versionElement = json.get("browser_sdk_version")
            val version = if (versionElement == null) null else versionElement.asString
            return Dd(session, version)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        }
    }

    /**
     * Checks bits 4, 1 and 2 in that order, so 5 gives "IMAGE_CAPTURE|PREVIEW", 0 gives an empty
     * string, and any other set bits are ignored.
     */
    fun flagsToString(flags: Int): String {
        val names = mutableListOf<String>()

        if (flags and 4 != 0) names.add("IMAGE_CAPTURE")
        if (flags and 1 != 0) names.add("PREVIEW")
        if (flags and 2 != 0) names.add("VIDEO_CAPTURE")

        return names.joinToString("|")
    }
}
