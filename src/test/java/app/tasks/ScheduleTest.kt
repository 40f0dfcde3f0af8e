/*
 * Checks Schedule's day groups and its short-name string keys. There are seven every-day entries,
 * five weekdays starting at Monday and the two weekend days, and the short names are numbered from
 * Monday.
 */
package app.tasks

import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduleTest {

    @Test
    fun dayGroupsAndShortNames() {
        assertEquals(7, Schedule.getEveryDaysForApp().size)
        assertEquals(listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY"), Schedule.getWeekDaysForApp())
        assertEquals(listOf("SATURDAY", "SUNDAY"), Schedule.getWeekEndsForApp())
        // Monday is the first short day name, Sunday the seventh.
        assertEquals("Weekday_Short_1", Schedule.valueOf("MONDAY").stringKey().toString())
        assertEquals("Weekday_Short_7", Schedule.SUNDAY.stringKey().toString())
    }
}
