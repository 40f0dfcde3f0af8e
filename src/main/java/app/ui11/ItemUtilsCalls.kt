package app.ui11

/**
 * The number parsers of ItemUtils.kt (String.parseIntOrMin() ...) under the class name their
 * Java-style callers give (`ItemUtils.parseIntOrMin(value)`): a value that isn't a number reads
 * as the type's MIN_VALUE.
 */
object ItemUtils {
    /** [value] as a Float, or Float.MIN_VALUE when it isn't a number. */
    fun parseFloatOrMin(value: String): Float = value.toFloatOrNull() ?: Float.MIN_VALUE

    /** [value] as an Int, or Int.MIN_VALUE when it isn't a number. */
    fun parseIntOrMin(value: String): Int = value.toIntOrNull() ?: Int.MIN_VALUE

    /** [value] as a Long, or Long.MIN_VALUE when it isn't a number. */
    fun parseLongOrMin(value: String): Long = value.toLongOrNull() ?: Long.MIN_VALUE
}
