/*
 * Runs StartTimerJob and RemoveTimerJob straight through invokeSuspend on one TimerService and
 * checks its timers map and ticker. A start stores a RetryTimer under its id and the ticker is
 * set. Removing the last timer clears the ticker. A blank id is refused before the map changes.
 */
package app.connectivity2

import android.app.Application
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Starting and removing one of the timer service's retry timers, as the compiled timer jobs do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerJobsTest {

    private val service = TimerService()

    @After
    fun stop() {
        // TimerService is a coroutine scope, and cancelling it here stops whatever ticker a test
        // left running.
        service.cancel()
    }

    /**
     * The 30 and 4 given here are read back below as intervalSeconds and maxAttempts.
     */
    private fun start(id: String) =
        StartTimerJob(30, Action.Start, 4, null, { _: Any? -> true }, id, service, null).invokeSuspend(Unit)

    @Test
    fun aStartedTimerIsKeptAndTicksUntilRemoved() {
        start("poll")
        val timer = service.timers["poll"]
        assertNotNull(timer)
        assertEquals(30, timer!!.intervalSeconds)
        assertEquals(4, timer.maxAttempts)
        assertNotNull(service.ticker)

        // An id that is not in the map removes nothing, and poll stays.
        RemoveTimerJob(service, "unknown", null).invokeSuspend(Unit)
        assertTrue(service.hasTimer("poll"))

        RemoveTimerJob(service, "poll", null).invokeSuspend(Unit)
        assertFalse(service.hasTimer("poll"))
        assertNull(service.ticker)
    }

    @Test
    fun aBlankIdIsRefusedAndLeavesTheTimersAsTheyWere() {
        start("poll")
        val before = service.timers.toMap()
        // The blank id throws IllegalStateException, and comparing with the copy taken before
        // shows that no entry was added.
        val error = runCatching { start("  ") }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals("TimerID should not be blank", error!!.message)
        assertEquals(before, service.timers.toMap())
    }
}
