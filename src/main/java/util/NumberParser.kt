package util

/** Numbers read from the text that the cloud's entities give them in. */
object NumberParser {
    /** [value] as a number; null where it is missing or no number. */
    fun toDouble(value: String?): Double? = value?.trim()?.toDoubleOrNull()
}
