/*
 * Checks HourOption.get24HourValue. With AM or PM in either case, 12 AM becomes 0 and a PM hour
 * below 12 gains 12. With no format, the value is clamped into 0 to 23.
 */
package co

import org.junit.Assert.assertEquals
import org.junit.Test

/** How a picked hour converts to the 24-hour clock. */
class HourOptionTest {

    private fun h24(value: Int, format: String?) = HourOption(value = value, timeFormat = format).get24HourValue()

    @Test
    fun twelveHourClockConvertsAmAndPm() {
        assertEquals(0, h24(12, "AM"))
        assertEquals(15, h24(3, "pm"))
        assertEquals(12, h24(12, "PM"))
        assertEquals(9, h24(9, "AM"))
    }

    @Test
    fun twentyFourHourValuesAreClamped() {
        assertEquals(23, h24(30, null))
        assertEquals(0, h24(-2, null))
    }
}
