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
}
