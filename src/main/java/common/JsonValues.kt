package common

import org.json.JSONObject

/** Reads optional values of a JSON object: null where the key is missing or holds JSON null. */
object JsonValues {
    fun optStringOrNull(key: String, jsonObject: JSONObject): String? =
        if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else null

    fun optBooleanOrNull(key: String, jsonObject: JSONObject): Boolean? =
        if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getBoolean(key) else null
}
