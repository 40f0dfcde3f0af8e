package jsonutils

import org.json.JSONArray

/** A list of strings as a JSON array and back; null stays null. */
object StringListJson {
    @JvmStatic
    fun serialize(list: List<String>?): JSONArray? = list?.let { JSONArray(it) }

    @JvmStatic
    fun parse(array: JSONArray?): List<String>? =
        array?.let { json -> (0 until json.length()).map { json.optString(it) } }
}
