/*
 * Uses the test scheduler's virtual time so the flip boundaries are hit to the millisecond:
 * nothing changes at 2999 ms, the flag turns false at 3000 ms and back to true at 6000 ms.
 */
package app.ui.blink

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The slow blinking of a status: the flag first flips 3 s after start, then every 3 s. */
class SlowBlinkerTest {

    @Test
    fun flipsTheFlagEveryThreeSecondsUntilCancelled() = runTest {
        val visible = mutableStateOf(true)
        val job = launch { SlowBlinker(true, visible).invoke(this) }
        // runCurrent runs the tasks due exactly at the new virtual time, which advanceTimeBy alone
        // leaves pending.
        advanceTimeBy(2999); runCurrent()
        assertEquals(true, visible.value)
        advanceTimeBy(1); runCurrent()
        assertEquals(false, visible.value)
        advanceTimeBy(3000); runCurrent()
        assertEquals(true, visible.value)
        job.cancel()
        // Another 10 s of virtual time would cover three flips, so an unchanged true shows the
        // loop ended on cancel.
        advanceTimeBy(10_000)
        assertEquals(true, visible.value)
    }
}
