package app.tasks

import app.api.Keys
import app.api.TextKey

/**
 * The days a task can repeat on, by the names the routines store (MONDAY ... SUNDAY), with the
 * groups the task list names as one (every day, the weekdays, the weekend).
 */
enum class Schedule {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /** The short name of the day: Monday is Weekday_Short_1, Sunday Weekday_Short_7. */
    fun stringKey(): TextKey = Keys.keyOf("Weekday_Short_${ordinal + 1}")

    companion object {
        /** All seven days, as stored. */
        @JvmStatic
        fun getEveryDaysForApp(): List<String> = values().map { it.name }

        /** Monday to Friday, as stored. */
        @JvmStatic
        fun getWeekDaysForApp(): List<String> = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY).map { it.name }

        /** Saturday and Sunday, as stored. */
        @JvmStatic
        fun getWeekEndsForApp(): List<String> = listOf(SATURDAY, SUNDAY).map { it.name }
    }
}
