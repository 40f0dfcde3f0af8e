/*
 * Holds two small Compose helpers and two converters. One helper draws behind an empty spacer, and
 * the other shows text only when it has content. One converter turns event records into Bundles,
 * and the other reads a Gson object into a Display, rethrowing conversion errors as
 * JsonParseException.
 */
package app.ui11

import app.ui11.AppText as BodyText
import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

object EventMappers {
    @Composable
    fun drawModifier(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
        // Spacer has no content of its own, so the area that onDraw paints is whatever size the
        // caller's modifier gives it.
        Spacer(modifier.drawBehind(onDraw))
    }

    @Composable
    fun showOptionalText(text: String?, modifier: Modifier) {
        // Null and empty text both emit nothing, and maxLines of Int.MAX_VALUE lets long text wrap
        // without a line limit.
        if (text != null && text.isNotEmpty()) {
            BodyText(
                maxLines = Int.MAX_VALUE,
                modifier = modifier,
                text = text
            )
        }
    }

    fun toBundles(records: ArrayList<EventRecord>): ArrayList<Bundle> {
        val result = ArrayList<Bundle>()
        // Builds one Bundle per record in list order, holding only the type and timestamp, so an
        // empty list yields an empty list.
        for (record in records) {
            val bundle = Bundle()
            bundle.putInt("event_type", record.eventType)
            bundle.putLong("event_timestamp", record.timestamp)
            result.add(bundle)
        }
        return result
    }

    fun parseViewport(json: JsonObject): Display {
        try {
            val viewportElement = json.get("viewport")
            // A missing "viewport" key gives Display(null), while a present value that is not a
            // JSON object fails in asJsonObject and is rethrown below with its cause.
            val viewport = if (viewportElement == null) null else DescriptionParser.parse(viewportElement.asJsonObject)
            return Display(viewport)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        }
    }
}
