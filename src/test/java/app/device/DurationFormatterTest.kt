package app.device

import android.app.Application
import app.formatting.FormatterFactory
import java.util.Locale
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * How a duration is split into units and written. The texts come from the key table, whose
 * entries hold their own key names (with a {0} where the table gives one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationFormatterTest {

    private val formatter = FormatterFactory().durationFormatter(Locale.US)

    @get:Rule
    val context = AppContextRule()

    @Test
    fun splitsIntoUnitsLargestFirst() {
        val text = formatter.format(90.minutes, FormatUnit.MINUTES, DurationStyle.Short)
        assertEquals("Time_Hours_Short 1 Time_Minutes_Short 30", text.description)
        assertEquals("readerlabel_hours readerlabel_minutes", text.accessibilityLabel)
    }

    @Test
    fun skipsEmptyUnitsAndStopsAtTheSmallestUnit() {
        val oneHourFiveSeconds = 1.hours + 5.seconds
        assertEquals(
            "Timer_Hours 1 Timer_Seconds 5",
            formatter.format(oneHourFiveSeconds, FormatUnit.SECONDS, DurationStyle.Abbreviated).description,
        )
        // The seconds lie below the smallest unit asked for, so they are not written.
        assertEquals(
            "Timer_Hours 1",
            formatter.format(oneHourFiveSeconds, FormatUnit.MINUTES, DurationStyle.Abbreviated).description,
        )
    }

    @Test
    fun aDurationBelowTheSmallestUnitIsWrittenAsZeroOfIt() {
        val text = formatter.format(30.seconds, FormatUnit.MINUTES, DurationStyle.Short)
        assertEquals("Time_Minutes_Short 0", text.description)
        assertEquals("readerlabel_minutes", text.accessibilityLabel)
    }
}
