package app.device

import app.api.Keys
import app.api.TextKey

/**
 * The days of the week in the order the task screens list them. [dayName] and the label key are
 * the entry's name.
 */
enum class WeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /** The day's name as tasks store it. */
    val dayName: String get() = name

    /** The key of the day's label. */
    val labelKey: TextKey get() = Keys.keyOf(name)

    companion object {
        /** The day named [name] (case ignored); Monday for a name that is no day. */
        fun fromName(name: String): WeekDay = entries.firstOrNull { it.dayName.equals(name, ignoreCase = true) } ?: MONDAY

        /** Every day of the week. */
        fun allDays(): List<WeekDay> = entries

        /** Every other day of the week, from Monday on. */
        fun otherDays(): List<WeekDay> = entries.filterIndexed { index, _ -> index % 2 == 0 }
    }
}
