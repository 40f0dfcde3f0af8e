package jsonutil

import org.json.JSONObject

/** Reads single fields of a JSON object. */
object JsonFields {
    /**
     * The string under [key], or null when the key is absent or holds JSON null. A present value is
     * read with getString, so a value that is no string is coerced as org.json does.
     */
    @JvmStatic
    fun getStringOrNull(key: String, jsonObject: JSONObject): String? =
        if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else null
}
