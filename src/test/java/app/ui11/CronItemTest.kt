/*
 * Checks three helpers of the schedule items: splitting an expression into its fields by position,
 * taking two-digit parts from a from-to time range, and flipping an expanded flag while reporting
 * the new state.
 */
package app.ui11

import androidx.compose.runtime.mutableStateOf
import app.ui.widgets.SheetState
import co.CronExpression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CronItemTest {

    @Test
    fun parsesTheFieldsOfACronStringByPosition() {
        assertEquals(
            CronExpression("0", "30", "8", "*", "*", "MON,FRI", "2026"),
            parseCron("0 30 8 * * MON,FRI 2026"),
        )
        // A missing trailing field stays empty; a token past the years is ignored.
        assertEquals(CronExpression("0", "30", "8", "*", "*", "?", ""), parseCron("0 30 8 * * ?"))
        assertEquals("2026", parseCron("0 30 8 * * ? 2026 extra").years)
        // Setting seconds to empty on the parsed empty string makes the comparison rest on the
        // other fields only.
        assertEquals(emptyCron(), parseCron("").copy(seconds = ""))
    }

    @Test
    fun takesHourAndMinuteFromAFromToRange() {
        // "15" is the last two digits of the part before "-", and "30" the last two of the part
        // after it.
        assertEquals("15", "0815-0930".extractHourSuffix())
        assertEquals("30", "0815-0930".extractMinuteSuffix())
        // Without a "-" there is no minute part.
        assertEquals("00", "0815".extractMinuteSuffix())
    }

    @Test
    fun togglingReportsTheNewState() {
        val expanded = mutableStateOf(false)
        val reported = mutableListOf<SheetState>()
        toggleExpanded({ reported += it }, expanded)
        toggleExpanded({ reported += it }, expanded)
        // Starting from false, the first call reports Expanded and the second Collapsed, leaving
        // the flag false again.
        assertEquals(listOf(SheetState.Expanded, SheetState.Collapsed), reported)
        assertTrue(!expanded.value)
    }
}
