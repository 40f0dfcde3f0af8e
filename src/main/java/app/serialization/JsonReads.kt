package app.serialization

import app.ui10.ScreenHelpers
import jsonutil.JsonFields
import org.json.JSONObject

/** The string under [key] of [jsonObject], or null when it is absent or JSON null (as [JsonFields.getStringOrNull]). */
fun ScreenHelpers.getStringOrNull(key: String, jsonObject: JSONObject): String? =
    JsonFields.getStringOrNull(key, jsonObject)
