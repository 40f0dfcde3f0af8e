package app.device

import android.app.Application
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The time helpers the screens and pickers use: reading a "HH:mm:ss" time, writing a number of
 * seconds as a duration and grouping picker times by hour. Texts come from the key table, whose
 * entries hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeFormatterTest {

    private val formatter = TimeFormatter()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun readsATimeOfDayAndRefusesOtherText() {
        assertEquals(LocalDateTime(0, 1, 1, 7, 5, 9, 0), formatter.parseTime("07:05:09"))
        assertNull(formatter.parseTime("seven"))
    }

    @Test
    fun withoutAStyleAnHourOrMoreIsAbbreviatedAndLessIsShort() {
        assertEquals("Time_Minutes_Short 45", formatter.formatDuration(45 * 60L, null))
        assertEquals("Timer_Hours 1 Timer_Minutes 30", formatter.formatDuration(90 * 60L, null))
    }

    @Test
    fun theAccessibilityStyleGivesTheSpokenForm() {
        assertEquals("readerlabel_minutes", formatter.formatDuration(60L, DurationStyle.AccessibilityLabel))
    }

    @Test
    fun groupsPickerTimesByHour() {
        val grouped = TimeFormatter.groupByHour(0..5400 step 1800)
        assertEquals(listOf(0, 1), grouped.getHours().map { it.value })
        grouped.getHours().forEach { hour ->
            assertEquals(listOf(0, 30), grouped.getMinutesForHour(hour).map { it.value })
        }
    }
}
