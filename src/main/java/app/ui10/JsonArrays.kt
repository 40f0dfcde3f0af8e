package app.ui10

import org.json.JSONArray

/** Reads of JSON arrays. */
object JsonArrays {
    /** The ints of [array] in order (entries that are no numbers are left out); null without an array. */
    fun toIntList(array: JSONArray?): List<Int>? {
        if (array == null) return null
        val list = ArrayList<Int>(array.length())
        for (index in 0 until array.length()) {
            val value = array.opt(index)
            if (value is Number) list.add(value.toInt())
        }
        return list
    }
}
