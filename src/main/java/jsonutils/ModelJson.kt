/*
 * Converts payment models and lists of them to and from org.json values, handing each element to
 * the given ModelObject.Serializer in both directions.
 */
package jsonutils

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONArray
import org.json.JSONObject

/** JSON forms of payment models, each written and read by its model's serializer; null stays null. */
object ModelJson {
    @JvmStatic
    fun <T> serializeOpt(model: Any?, serializer: ModelObject.Serializer<T>): JSONObject? {
        @Suppress("UNCHECKED_CAST")
        return (model as T?)?.let { serializer.serialize(it) }
    }

    @JvmStatic
    fun <T> serializeOptList(models: List<*>?, serializer: ModelObject.Serializer<T>): JSONArray? {
        if (models == null) return null
        // An empty list gives an empty array, not null.
        val array = JSONArray()
        @Suppress("UNCHECKED_CAST")
        for (model in models) array.put(serializer.serialize(model as T))
        return array
    }

    @JvmStatic
    fun <T> deserializeOpt(json: JSONObject?, serializer: ModelObject.Serializer<T>): T? =
        json?.let { serializer.deserialize(it) }

    @JvmStatic
    fun <T> deserializeOptList(json: JSONArray?, serializer: ModelObject.Serializer<T>): List<T>? {
        if (json == null) return null
        // optJSONObject gives null for an entry that is not an object, and mapNotNull drops it, so
        // [{...}, 5, {...}] yields two models.
        return (0 until json.length()).mapNotNull { index -> json.optJSONObject(index)?.let { serializer.deserialize(it) } }
    }
}
