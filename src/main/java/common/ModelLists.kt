package common

import java.util.Collections
import model.ModelSerializer
import org.json.JSONArray

/**
 * The models of a JSON array, each object read with [serializer], in array order; entries that are
 * not JSON objects are skipped. Null when there is no array. The list is read-only.
 */
fun <T : Any> parseModelList(jsonArray: JSONArray?, serializer: ModelSerializer<T>): List<T>? {
    if (jsonArray == null) return null
    val models = ArrayList<T>(jsonArray.length())
    for (index in 0 until jsonArray.length()) {
        val item = jsonArray.optJSONObject(index) ?: continue
        models.add(serializer.deserialize(item))
    }
    return Collections.unmodifiableList(models)
}
