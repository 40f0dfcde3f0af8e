package util

/** Reads the values of reported properties; a value that spells no number gives the not-reported marker. */
object ValueParser {
    /** The whole number [value] spells; Int.MIN_VALUE where it spells none. */
    fun parseIntOrMin(value: String?): Int = value?.trim()?.toIntOrNull() ?: Int.MIN_VALUE

    /** The number [value] spells; Float.MIN_VALUE where it spells none. */
    fun parseFloatOrMin(value: String?): Float = value?.trim()?.toFloatOrNull() ?: Float.MIN_VALUE
}
