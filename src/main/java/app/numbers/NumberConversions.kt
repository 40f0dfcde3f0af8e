package app.numbers

/** Number conversions of reported values. */
object NumberConversions {
    /** [value] as a Double; null stays null. */
    fun asDouble(value: Int?): Double? = value?.toDouble()
}
