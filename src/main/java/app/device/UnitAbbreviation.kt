package app.device

/**
 * The days of the week as schedules (cron day fields) name them: a day's abbreviation is the first
 * three letters of its name ("MON"), its expanded name the whole name ("MONDAY").
 */
enum class UnitAbbreviation {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    fun expandedName(): String = name
}
