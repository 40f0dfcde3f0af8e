package app.ui11

import com.google.gson.JsonObject

/** The session part of a browser session's internal data: its [plan]. */
class ConfigState(val plan: String?) {
    companion object {
        /** The session in [json]; a missing "plan" gives a null plan. */
        fun parse(json: JsonObject): ConfigState = ConfigState(json.get("plan")?.asString)
    }
}
