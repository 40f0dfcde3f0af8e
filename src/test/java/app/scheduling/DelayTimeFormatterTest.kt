/*
 * Runs DelayTimeFormatter.formatDelayTime under Robolectric, with a Koin context that provides
 * LabelResolver and TimeFormatter. Each result is either the today key, the tomorrow key or an
 * empty string. The label depends on the chosen hour and minute, on whether that hour is in the
 * offered list, and on an optional fourth argument.
 */
package app.scheduling

import android.app.Application
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.ui10.AppContextHolder
import co.HourOption
import co.MinuteOption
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
 * The delayed start's end label: "today" or "tomorrow" by the day the cycle ends on. The texts
 * come from the key table, whose entries here hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayTimeFormatterTest {

    /**
     * The value and index of each hour coincide here, so neither can hide a mismatch between them.
     */
    private val midnight = HourOption(value = 0, index = 0)
    private val noon = HourOption(value = 12, index = 12)

    @Before
    fun start() {
        // Set before Koin starts so the resolver has the Robolectric application. stop() clears
        // both, because Koin cannot be started again while a context is running.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { LabelResolver() }; single { TimeFormatter() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun anEndLaterTodayIsToday() {
        // Noon is in the list and 30 minutes is a valid minute, so with no fourth argument the end
        // falls today.
        assertEquals("DelayTime_Today", DelayTimeFormatter.formatDelayTime(noon, MinuteOption(30), listOf(midnight, noon)))
    }

    @Test
    fun anEndOnAnotherDayOrAnHourOutsideTheListIsTomorrow() {
        // 172800, two days in seconds, passed as the fourth argument.
        val twoDays = 2 * 24 * 3600
        assertEquals("DelayTime_Tomorrow", DelayTimeFormatter.formatDelayTime(noon, MinuteOption(30), listOf(midnight, noon), twoDays))
        // The list lacks noon, so the hour is outside it and the label falls back to tomorrow.
        assertEquals("DelayTime_Tomorrow", DelayTimeFormatter.formatDelayTime(noon, MinuteOption(30), listOf(midnight)))
    }

    @Test
    fun aMinuteOutsideTheHourGivesNoLabel() {
        // Minute 61 is out of range, and the label is empty rather than today or tomorrow.
        assertEquals("", DelayTimeFormatter.formatDelayTime(noon, MinuteOption(61), listOf(midnight, noon)))
    }
}
