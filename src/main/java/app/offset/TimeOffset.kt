package app.offset

/** An offset of [hours] hours from now (a routine's fixed time starts that far ahead). */
class TimeOffset(private val hours: Int) {
    /** The offset in hours. */
    fun value(): Int = hours
}
