package task

/** The days of the week a task repeats on, by the day's name (MONDAY ... SUNDAY, as the routines store them). */
data class WeekDays(val days: List<String> = emptyList()) {

    /** Whether the task repeats on at least one day. */
    fun isAnyDaySelected(): Boolean = days.isNotEmpty()

    /** The days the task repeats on. */
    fun selectedDays(): List<String> = days
}
