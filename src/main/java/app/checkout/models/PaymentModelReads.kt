package app.checkout.models

import app.ui10.ScreenHelpers
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

// The JSON helpers in the form that the payment model serializers of this package call them.

/** The text under [key] of [jsonObject]; null where the key is missing or null ([ScreenHelpers.stringOrNull]). */
internal fun ScreenHelpers.getStringOrNull(key: String, jsonObject: JSONObject): String? = stringOrNull(key, jsonObject)

/** The number under [key] of [jsonObject]; null where the key is missing or null ([ScreenHelpers.longOrNull]). */
internal fun ScreenHelpers.getLongOrNull(key: String, jsonObject: JSONObject): Long? = longOrNull(key, jsonObject)

/** [model] in its JSON form ([ModelObject.Serializer.serialize]). */
internal fun <T> ModelObject.Serializer<T>.toJson(model: T): JSONObject = serialize(model)

/** The whole number under [key] of [jsonObject]; null where the key is missing or null ([ScreenHelpers.intOrNull]). */
internal fun ScreenHelpers.getIntOrNull(key: String, jsonObject: JSONObject): Int? = intOrNull(key, jsonObject)

/**
 * The list under [key] of [jsonObject], each item as its text (the payment method types of an
 * analytics setup request); null where the key is missing or not a list.
 */
internal fun ScreenHelpers.getIntList(key: String, jsonObject: JSONObject): List<String>? {
    val array = jsonObject.optJSONArray(key) ?: return null
    return (0 until array.length()).map { array.optString(it) }
}
