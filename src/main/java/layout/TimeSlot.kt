package layout

/**
 * A time window offered for a booking: its [start] and [end] as the service gives them
 * ("HH:mm"). [ORDER] puts the earlier window first; a missing window comes first.
 */
data class TimeSlot(val start: String, val end: String) {
    companion object {
        @JvmField
        val ORDER: Comparator<TimeSlot?> = nullsFirst(compareBy<TimeSlot>({ it.start }, { it.end }))
    }
}
