/*
 * Checks the cron helpers that the routine task list uses, tracing day names and clock times into
 * seven-field expressions (seconds, minutes, hours, day of month, month, weekday, year) and
 * reading days and times back out of them.
 */
package app.ui11

import app.meltezo.RoutineDto
import app.meltezo.TaskRef
import org.junit.Assert.assertEquals
import org.junit.Test

/** The schedule expressions of routines: how the task list reads and writes their cron strings. */
class CronHelperTest {

    @Test
    fun buildsStartEntriesBeforeEndEntriesOnePerDay() {
        // Each day gets its own entry, and all start entries come before all end entries; "08:30"
        // becomes seconds 0, minute 30, hour 8.
        assertEquals(
            listOf(
                "start" to "0 30 8 ? * MON *", "start" to "0 30 8 ? * FRI *",
                "end" to "0 0 17 ? * MON *", "end" to "0 0 17 ? * FRI *",
            ),
            CronSchedules.buildTimeEntries(listOf("MONDAY", "FRIDAY"), "08:30", "17:00"),
        )
        // A null start and a blank end leave no entry at all, not even for the listed day.
        assertEquals(emptyList<Pair<String, String>>(), CronSchedules.buildTimeEntries(listOf("MONDAY"), null, " "))
    }

    @Test
    fun formatsOneExpressionWithRangesWhenBothTimesAreSet() {
        // With both times the fields become start-to-end ranges: 08:00:00 to 17:30:00 gives
        // seconds 0-0, minutes 0-30 and hours 8-17, and the days join with commas.
        assertEquals("0-0 0-30 8-17 ? * MON,TUE *", CronSchedules.formatTimeRange(listOf("MONDAY", "TUESDAY"), "08:00:00", "17:30:00"))
        // With only one time set, that time alone fills the fields, without ranges.
        assertEquals("0 15 6 ? * SUN *", CronSchedules.formatTimeRange(listOf("SUNDAY"), null, "06:15"))
        // A time that does not parse leaves no expression.
        assertEquals("", CronSchedules.formatTimeRange(listOf("SUNDAY"), "soon", null))
    }

    @Test
    fun expandsARoutineIntoOneCopyPerDay() {
        // The local helper pulls the cron string out of each copy the expansion returns.
        fun expand(cron: String) = CronSchedules.expandEntityCron(RoutineDto(id = "r", taskRef = TaskRef(cron))).map { it.taskRef!!.cronString }
        assertEquals(listOf("0 0 9 ? * MON *", "0 0 9 ? * WED *"), expand("0 0 9 ? * MON,WED *"))
        // Every day ("*") gives seven copies, each a whole expression with its own day.
        val everyDay = expand("0 0 9 ? * * *")
        assertEquals(7, everyDay.size)
        assertEquals("0 0 9 ? * MON *", everyDay.first())
        assertEquals("0 0 9 ? * SUN *", everyDay.last())
        // A routine with no task reference still comes back as one copy, whose reference stays
        // null.
        assertEquals(listOf(null), CronSchedules.expandEntityCron(RoutineDto(id = "r")).map { it.taskRef })
    }

    @Test
    fun readsTheDaysOfAnExpression() {
        assertEquals(listOf("MONDAY", "WEDNESDAY"), CronSchedules.parseWeekdays("0 0 9 ? * MON,WED *"))
        // A "*" weekday field expands to all seven full day names, Monday first.
        assertEquals(listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"), CronSchedules.parseWeekdays("0 0 9 ? * * *"))
        // The literal text "null" yields no days.
        assertEquals(emptyList<String>(), CronSchedules.parseWeekdays("null"))
    }

    @Test
    fun addsADayOnlyWhenItIsMissing() {
        assertEquals("0 0 9 ? * MON,TUE *", CronSchedules.appendWeekday("0 0 9 ? * MON *", "TUE"))
        // Appending a day already in the list leaves the expression unchanged.
        assertEquals("0 0 9 ? * MON,TUE *", CronSchedules.appendWeekday("0 0 9 ? * MON,TUE *", "TUE"))
    }

    @Test
    fun readsStartAndEndTimesOfARange() {
        // Times come back unpadded as hour:minute:second, the start from the left side of each
        // range and the end from the right.
        assertEquals("8:0:0" to "17:30:0", CronSchedules.cronToTimePair("0-0 0-30 8-17 ? * MON *"))
        assertEquals("8:30:0", CronSchedules.cronToTimeString("0 30 8 ? * MON *"))
        // The text "null" gives an empty start and an empty end.
        assertEquals("" to "", CronSchedules.cronToTimePair("null"))
    }
}
