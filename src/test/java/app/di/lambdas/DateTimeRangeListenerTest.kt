/*
 * Invokes DateTimeRangeListener directly with a picked date and a flag. Each test checks the
 * DateTimePickerData it sends and the start and end states it writes back. The integer argument
 * picks the edited side: 0 the start, 1 the end. The flag is passed through as the data's third
 * field.
 */
package app.di.lambdas

import androidx.compose.runtime.mutableStateOf
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The date-range picker callback: a new start never leaves the end before it, and the other way round. */
class DateTimeRangeListenerTest {

    private val day1 = LocalDateTime(2026, 12, 1, 8, 0)
    private val day5 = LocalDateTime(2026, 12, 5, 8, 0)
    private val day9 = LocalDateTime(2026, 12, 9, 8, 0)

    @Test
    fun aStartBeforeTheEndKeepsTheEndAndAStartAfterItMovesTheEnd() {
        val sent = mutableListOf<DateTimePickerData>()
        val start = mutableStateOf<LocalDateTime?>(day1)
        val end = mutableStateOf<LocalDateTime?>(day5)
        val listener = DateTimeRangeListener({ sent += it }, start, end, 0)

        listener(day1, false)
        // day9 lies after the stored end day5, so the end moves to day9 too.
        listener(day9, true)

        assertEquals(listOf(DateTimePickerData(day1, day5, false), DateTimePickerData(day9, day9, true)), sent)
        assertEquals(day9, start.value)
        assertEquals(day9, end.value)
    }

    @Test
    fun anEndPickedBeforeTheStoredEndPullsItBack() {
        val sent = mutableListOf<DateTimePickerData>()
        val start = mutableStateOf<LocalDateTime?>(day1)
        val end = mutableStateOf<LocalDateTime?>(day9)
        val listener = DateTimeRangeListener({ sent += it }, start, end, 1)

        // day5 is still after the start day1, so the start stays.
        listener(day5, false)

        assertEquals(listOf(DateTimePickerData(day1, day5, false)), sent)
        assertEquals(day1, start.value)
        assertEquals(day5, end.value)
    }
}
