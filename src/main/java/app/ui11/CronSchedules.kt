package app.ui11

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.meltezo.RoutineDto
import kotlinx.datetime.LocalDateTime

/**
 * The schedule-expression helpers of CronHelper.kt (top-level functions of this package, compiled
 * into the facade CronHelper that Java callers use) in the form their Kotlin callers use,
 * `CronHelper.parseWeekdays(cron)`: those callers import this object under the facade's name, as
 * Kotlin code cannot name a file facade. Each hands on to the top-level function of the same name.
 */
object CronSchedules {
    /** A seven-field expression for exactly [currentDateTime]; day of week "?". */
    @JvmStatic
    fun formatCron(currentDateTime: LocalDateTime): String = app.ui11.formatCron(currentDateTime)

    /** The weekdays of [cronString]'s day-of-week field; none for a blank or "null" expression. */
    @JvmStatic
    fun parseWeekdays(cronString: String): List<String> = app.ui11.parseWeekdays(cronString)

    /** [cronString] with [weekday] added to its day-of-week field, unless already present. */
    @JvmStatic
    fun appendWeekday(cronString: String, weekday: String): String = app.ui11.appendWeekday(cronString, weekday)

    /** ("start"/"end", expression) pairs, one per weekday, for the times that are set. */
    @JvmStatic
    fun buildTimeEntries(weekdays: List<String>?, startTime: String?, endTime: String?): ArrayList<Pair<String, String>> =
        app.ui11.buildTimeEntries(weekdays, startTime, endTime)

    /** One expression over [weekdays], with ranges when both times are set; "" when none parses. */
    @JvmStatic
    fun formatTimeRange(weekdays: List<String>, startTime: String?, endTime: String?): String =
        app.ui11.formatTimeRange(weekdays, startTime, endTime)

    /** One copy of [entity] per weekday of its expression. */
    @JvmStatic
    fun expandEntityCron(entity: RoutineDto): ArrayList<RoutineDto> = app.ui11.expandEntityCron(entity)

    /** [modifier] clipped to [ribbonShape]. */
    @JvmStatic
    fun applyShape(modifier: Modifier, ribbonShape: Shape): Modifier = app.ui11.applyShape(modifier, ribbonShape)

    /** The hours:minutes:seconds of [cronString]; "" for a blank or "null" expression. */
    @JvmStatic
    fun cronToTimeString(cronString: String): String = app.ui11.cronToTimeString(cronString)

    /** The start and end hours:minutes:seconds of a range expression. */
    @JvmStatic
    fun cronToTimePair(cronString: String): Pair<String, String> = app.ui11.cronToTimePair(cronString)

    /** The "HH:mm" a schedule expression [cron] fires at (its hour and minute fields); "" for none. */
    fun parseCronToTime(cron: String): String {
        if (cron.isBlank() || cron == "null") return ""
        val expression = parseCron(cron)
        return expression.hours.extractHourSuffix().padStart(2, '0') + ":" + expression.minutes.extractHourSuffix().padStart(2, '0')
    }

    /**
     * The weekdays (full names, Monday first) of a schedule expression [cron]: "*" is every day, a
     * list is split at commas and a range ("MON-FRI") runs from its first day to its last.
     */
    fun expandCronSpec(cron: String?): List<String> {
        if (cron.isNullOrBlank() || cron == "null") return emptyList()
        val field = parseCron(cron).daysOfWeek.trim()
        if (field == "*") return app.weekday.Weekday.entries.map { it.name }
        if (field.isEmpty() || field == "?") return emptyList()
        return field.split(",").flatMap { token ->
            val bounds = token.split("-").map { app.weekday.Weekday.getFullNameFromAbbrev(it) ?: it.trim().uppercase() }
            val days = app.weekday.Weekday.entries
            val first = days.indexOfFirst { it.name == bounds.first() }
            val last = days.indexOfFirst { it.name == bounds.last() }
            if (first < 0 || last < 0) emptyList() else if (first <= last) days.subList(first, last + 1).map { it.name }
            else (days.subList(first, days.size) + days.subList(0, last + 1)).map { it.name }
        }
    }

    /** The ISO number (1 Monday .. 7 Sunday) of the first of [days]; 8, after every day, when there is none. */
    fun toISODayOfWeek(days: List<String>): Int {
        val first = days.firstOrNull() ?: return 8
        val index = app.weekday.Weekday.entries.indexOfFirst { it.name.equals(first.trim(), ignoreCase = true) || it.getAbbreviation().equals(first.trim(), ignoreCase = true) }
        return if (index < 0) 8 else index + 1
    }
}
