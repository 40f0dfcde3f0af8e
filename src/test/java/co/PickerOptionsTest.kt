package co

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * Day and minute picker options are told apart by their value alone, so a picker finds the
 * selected option whatever labels the list was built with.
 */
class PickerOptionsTest {

    @Test
    fun aSelectedDayIsFoundByItsValue() {
        val days = listOf(DayOption(1, "Mon", "Monday"), DayOption(2, "Tue", "Tuesday"))
        assertEquals(1, days.indexOf(DayOption(2, "Di", "Dienstag")))
        assertEquals(setOf(DayOption(1, "a", "b")), setOf(DayOption(1, "c", "d")))
        assertNotEquals(DayOption(1, "Mon", "Monday"), DayOption(3, "Mon", "Monday"))
    }

    @Test
    fun aSelectedMinuteIsFoundByItsValue() {
        val minutes = listOf(MinuteOption(0, "00", "0 minutes"), MinuteOption(15, "15", "15 minutes"))
        assertEquals(1, minutes.indexOf(MinuteOption(15)))
        assertEquals(MinuteOption(0).hashCode(), MinuteOption(0, "00", "zero").hashCode())
        assertNotEquals(MinuteOption(15, "15", "15"), MinuteOption(30, "15", "15"))
    }
}
