package app.cooking.status

import android.app.Application
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The "starts later" text of a delayed start, by the day it starts on. Texts come from the key
 * table, whose entries hold their own key names (with {0} where the table gives one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayTimeTextTest {

    private val text = DelayTimeText(LabelResolver(), TimeFormatter())

    @get:Rule
    val context = AppContextRule()

    @Test
    fun aStartLaterTodayGivesItsClockTime() {
        val today = text.formatStartDelay(1, false)
        assertTrue(today, Regex("Status_StartsLater_Today_Body \\d\\d:\\d\\d").matches(today))
    }

    @Test
    fun aStartOnALaterDayIsTomorrowInEitherStyle() {
        val twoDays = 2 * 24 * 3600
        assertEquals("Status_StartsLater_Tomorrow_Body", text.formatStartDelay(twoDays, false))
        assertEquals("DelayTime_Tomorrow", text.formatStartDelay(twoDays, true))
    }

    @Test
    fun noDelayGivesNoText() {
        assertEquals("", text.formatStartDelay(0, true))
    }
}
