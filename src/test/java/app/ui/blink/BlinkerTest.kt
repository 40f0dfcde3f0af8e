/*
 * Runs Blinker with real delays and samples the flag midway between flips. It is true at 400 ms,
 * false at 1200 ms and true again at 2000 ms, so the first flip comes 800 ms after start.
 */
package app.ui.blink

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The blinking of a zone's status: the visible flag flips every 800 ms while enabled. */
class BlinkerTest {

    @Test
    fun flipsTheFlagEvery800MillisecondsUntilCancelled() = runBlocking {
        val visible = mutableStateOf(true)
        val job = launch { Blinker(true, visible).invoke(this) }
        delay(400)
        assertEquals(true, visible.value)
        delay(800)
        assertEquals(false, visible.value)
        delay(800)
        assertEquals(true, visible.value)
        job.cancel()
    }

    @Test
    fun aDisabledBlinkerLeavesTheFlagAlone() = runBlocking {
        val visible = mutableStateOf(true)
        // Called inline rather than launched, so a disabled blinker must return from invoke at
        // once or the test would hang.
        Blinker(false, visible).invoke(this)
        assertEquals(true, visible.value)
    }
}
