package app.appliance.adapter

import app.ui10.ScreenHelpers
import org.json.JSONObject

/** The string under [key] in [data], or null when the key is missing or holds JSON null. */
fun ScreenHelpers.getStringOrNull(key: String, data: JSONObject): String? =
    if (data.has(key) && !data.isNull(key)) data.getString(key) else null
