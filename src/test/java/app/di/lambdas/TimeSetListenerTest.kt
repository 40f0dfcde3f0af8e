/*
 * Calls TimeSetListener.onTimeSet with no picker view. Mode 0 writes hour and minute into the
 * given LocalDateTime and sets its seconds to zero. Mode 1 formats the time with the given
 * DateTimeFormatter and hands the text to the CallbackAdapter.
 */
package app.di.lambdas

import callbacks.CallbackAdapter
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The time picker's answer: put into the date being edited, or formatted as text. */
class TimeSetListenerTest {

    @Test
    fun thePickedTimeReplacesHourAndMinuteAndDropsTheSeconds() {
        var picked: LocalDateTime? = null
        val onSelected: (LocalDateTime) -> Unit = { picked = it }
        TimeSetListener(0, onSelected, LocalDateTime(2026, 12, 14, 9, 30, 45)).onTimeSet(null, 18, 5)
        assertEquals(LocalDateTime(2026, 12, 14, 18, 5), picked)
    }

    @Test
    fun otherwiseThePickedTimeIsFormattedWithTheGivenPattern() {
        var text: Any? = null
        TimeSetListener(1, CallbackAdapter(10) { text = it }, DateTimeFormatter.ofPattern("HH:mm")).onTimeSet(null, 7, 5)
        assertEquals("07:05", text)
    }
}
