package app.optimistic

import app.connectivity2.DatadogLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The optimistic UI's timer: stopping it ends the running countdown and returns it to Idle. */
class OptimisticUITimerTest {

    @Test
    fun stopCancelsTheCountdownAndGoesBackToIdle() {
        val timer = OptimisticUITimer(DatadogLogger())
        val countdown = Job()
        timer.timerJob = countdown
        // The countdown reports each state through the timer's collector.
        TimerStateCollector(timer, null).invoke(TimerState.Running, Continuation<Unit>(EmptyCoroutineContext) {})
        assertEquals(TimerState.Running, timer.timerStateReadOnly.value)

        timer.stop()

        assertTrue(countdown.isCancelled)
        assertEquals(TimerState.Idle, timer.timerStateReadOnly.value)
        // Stopping a timer that never ran is harmless.
        OptimisticUITimer(DatadogLogger()).stop()
        timer.cancel()
    }
}
