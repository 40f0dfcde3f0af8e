/*
 * Checks the display text that recipe steps render through a LabelResolver and the program field
 * each step sets. A real TimeFormatter is registered as a Koin single so the full timer text can
 * be compared with that formatter's own output. The application context is set before each test
 * and cleared after.
 */
package appliance.oven

import android.app.Application
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The texts a recipe step shows for its temperature, timer and roasting jack. Texts come from the
 * key table, whose entries hold their own key names (with {0}, {1} where the table gives them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OvenStepDisplayTest {

    private val resolver = LabelResolver()
    /**
     * The same instance is registered in Koin and used for the expected value, so the comparison
     * doesn't depend on the formatter's wording.
     */
    private val timeFormatter = TimeFormatter()

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { timeFormatter } }) }
    }

    @After
    fun stop() {
        stopKoin()
        // Cleared so the context set for this test doesn't carry into the next one.
        AppContextHolder.context = null
    }

    @Test
    fun aTemperatureStepShowsItsDegreesInTheCelsiusField() {
        val step = StepTemperature(180)
        assertEquals(ProgramField.TARGET_TEMPERATURE_C, step.command)
        assertEquals("Temp_DegreesOnly 180", step.formatText(resolver, false))
    }

    @Test
    fun theAbbreviatedTimerShowsHoursAndMinutesAndDropsAnEmptyPart() {
        // 5400 s is 1 h 30 min, so hours and minutes each get their key, the hours key being the
        // plural one even for 1. 3600 s drops the zero minutes and 600 s the zero hours.
        assertEquals("Time_Hours_Long_Plural 1 Time_Minutes_Short 30", StepTimer(5400).formatText(resolver, true))
        assertEquals("Time_Hours_Long_Plural 1", StepTimer(3600).formatText(resolver, true))
        assertEquals("Time_Minutes_Short 10", StepTimer(600).formatText(resolver, true))
    }

    @Test
    fun theFullTimerTextComesFromTheAppsTimeFormatter() {
        assertEquals(timeFormatter.formatDuration(5400L, null), StepTimer(5400).formatText(resolver, false))
        assertEquals(ProgramField.TARGET_DURATION, StepTimer(5400).command)
    }

    @Test
    fun theRoastingJackShowsItsBareLevel() {
        // The default level is 7. The resolver may be null, and the text is the bare number with
        // either flag.
        assertEquals("7", StepRoastingJack().getDisplayText(null, true))
        assertEquals("3", StepRoastingJack(level = 3).getDisplayText(resolver, false))
    }
}
