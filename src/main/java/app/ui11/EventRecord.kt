package app.ui11

import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject

/** One recorded event: its type and when it happened (epoch milliseconds). */
data class EventRecord(val eventType: Int, val timestamp: Long)

/** The display section of a RUM view event. */
typealias Display = ViewEvent.Display

/** Reads the viewport of a RUM event's display section from its JSON. */
object DescriptionParser {
    fun parse(json: JsonObject): ViewEvent.Viewport = ViewEvent.Viewport.fromJsonObject(json)
}
