package app.checkout.models

import jsonutil.JsonFields
import org.json.JSONObject

/** The number under [key] of [jsonObject]; null where the key is missing or null. */
internal fun JsonFields.getLongOrNull(key: String, jsonObject: JSONObject): Long? =
    if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.optLong(key) else null
