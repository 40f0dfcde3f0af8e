package app.device.maps

import android.app.Application
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The "time left" label of a running cycle or holiday mode (the value is in seconds). Texts come
 * from the key table, whose entries hold their own key names (with {0} where the table gives one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationFormatterTest {

    private val formatter = DurationFormatter(LabelResolver(), TimeFormatter())

    @get:Rule
    val context = AppContextRule()

    @Test
    fun aLengthUnderADayIsGivenInWholeHours() {
        assertEquals("Time_Hours_Long_Plural 3", formatter.formatRemaining(2 * 3600L + 59 * 60L, false))
    }

    @Test
    fun wholeDaysAreGivenInDaysAndOtherLengthsInUnits() {
        assertEquals("Time_Days_Plural 2", formatter.formatRemaining(2 * 86400L, false))
        assertEquals("Timer_Days 1 Timer_Hours 1", formatter.formatRemaining(86400L + 3600L, false))
    }

    @Test
    fun inTimeModeLessThanAnHourIsGivenAsTimeLeft() {
        assertEquals("TimeLeft_Time Time_Minutes_Short 30", formatter.formatRemaining(1800L, true))
    }
}
