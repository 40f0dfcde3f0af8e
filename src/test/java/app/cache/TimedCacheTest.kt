package app.cache

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The per-appliance timers of the optimistic UI: cancelling one stops it and reports it ended. */
class TimedCacheTest {

    @Test
    fun cancellingARunningTimerStopsItAndReportsItsEnd() = runBlocking {
        // A new cache, with a bare Job standing in for an appliance's running timer.
        val cache = TimedCache()
        val timer = Job()
        cache.entries["oven-1"] = timer
        val ended = async { cache.events.first() }
        // Waits until the collector is subscribed, so the end event cannot be emitted before
        // anyone is listening.
        cache.events.subscriptionCount.first { it == 1 }

        cache.cancelEntry("oven-1")

        assertTrue(timer.isCancelled)
        assertFalse(cache.entries.containsKey("oven-1"))
        // The end is reported as a tick of -1 for the cancelled appliance.
        assertEquals(OnTick("oven-1", -1), withTimeout(5_000) { ended.await() })
    }

    @Test
    fun leavesATimerThatHasAlreadyEndedAlone() {
        val cache = TimedCache()
        // An already completed job counts as ended, so cancelEntry leaves its entry in the map.
        val finished = Job().apply { complete() }
        cache.entries["oven-1"] = finished

        cache.cancelEntry("oven-1")
        // Cancelling a key that is not in the map does nothing and does not throw.
        cache.cancelEntry("unknown")

        assertTrue(cache.entries.containsKey("oven-1"))
    }
}
