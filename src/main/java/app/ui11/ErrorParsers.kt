package app.ui11

import com.datadog.android.rum.model.ErrorEvent
import com.google.gson.JsonObject

/** Reads an error cause of a RUM error event. */
object ErrorCauseParser {
    @JvmStatic
    fun parse(json: JsonObject): ErrorEvent.Cause = ErrorEvent.Cause.fromJsonObject(json)
}

/** Reads the resource of a RUM error event. */
object ErrorResourceParser {
    @JvmStatic
    fun parse(json: JsonObject): ErrorEvent.Resource = ErrorEvent.Resource.fromJsonObject(json)
}
