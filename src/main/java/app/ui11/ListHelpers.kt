package app.ui11

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.ArrayList
import java.util.LinkedHashMap
import com.datadog.android.rum.model.ViewEvent

// List helpers (moved here from ListFactory.kt, whose navigation screen they do not need), and
// the ListFactory object through which callers reach them.

fun MutableList<Any?>.addIfNotNull(element: Any?) {
    if (element != null) add(element)
}

fun listOfOneString(value: String) = listOf(value)

/**
 * Runs i from 1 to the receiver inclusive and drops null results. For example, 3 with {if (it ==
 * 2) null else it} gives [1, 3]. Zero or a negative receiver gives an empty list.
 */
fun Int.generateIndexed(map: (Int) -> Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    for (i in 1..this@generateIndexed) {
        val element = map(i)
        if (element != null) list.add(element)
    }
    return list
}

fun Int.areIntsEqual(other: Int): Boolean {
    return this == other
}

/**
 * Every value must be numeric. One non-numeric entry fails the whole parse.
 */
fun JsonObject.toCustomTimings() = try {
    val map = LinkedHashMap<String, Long>()
    for (entry in entrySet()) {
        map[entry.key] = entry.value.asLong
    }
    ViewEvent.CustomTimings(map)
} catch(e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type CustomTimings", e)
} catch(e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type CustomTimings", e)
} catch(e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type CustomTimings", e)
}

fun Collection<*>.hasSingleElement(): Boolean {
    return size == 1
}

/**
 * A null receiver or an absent element gives 0, the same as an element found at index 0.
 */
fun Iterable<*>?.indexOfOrZero(element: Any?) =
    this?.indexOf(element)?.takeUnless { it == -1 } ?: 0

/** The helpers above under the names their callers use (ListFactory.ofText(text) ...). */
object ListFactory {
    /** A list holding only [value]. */
    @JvmStatic
    fun ofText(value: String): List<String> = listOfOneString(value)

    /** Adds [element] to [list] unless it is null. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> add(list: MutableList<T>, element: T?) = (list as MutableList<Any?>).addIfNotNull(element)

    /** The same as [add]. */
    @JvmStatic
    fun <T> append(list: MutableList<T>, element: T?) = add(list, element)

    /** [map] of 1 to [count], the null results left out. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> create(count: Int, map: (Int) -> T?): ArrayList<T> = count.generateIndexed(map) as ArrayList<T>

    @JvmStatic
    fun hasSingleItem(items: Collection<*>): Boolean = items.hasSingleElement()

    /** The index of [element] in [items]; 0 when it is not there. */
    @JvmStatic
    fun indexOfId(items: Iterable<*>?, element: Any?): Int = items.indexOfOrZero(element)
}
