/*
 * Feeds component lists into a MetricsCollector under an appliance id and runs runWithTimeout
 * against expected components, checking the result and which entity the callback receives. The
 * trailing block acts as a gate: false fails at once without calling the callback. True lets the
 * wait continue until a matching entity is collected. A collector with timedOut already set fails
 * with "Timer canceled".
 */
package app.appliance.command

import app.alerts.IntegerComponent
import app.holder.AccountAlertState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MetricsCollectorTest {

    @Test
    fun passesOnTheFirstCollectedEntityThatMatchesAnExpectedOne() = runBlocking {
        val collector = MetricsCollector("app-1", timeoutSeconds = 5)
        // Temperature 150 matches nothing expected, and the callback never receives it, so a
        // non-matching entity collected earlier is passed over.
        collector.addMetrics("app-1", listOf(IntegerComponent("temperature", 150)))
        collector.addMetrics("app-1", listOf(IntegerComponent("temperature", 180), IntegerComponent("door", 1)))
        val found = mutableListOf<Any>()
        val result = collector.runWithTimeout(
            "app-1",
            listOf(IntegerComponent("door", 1), IntegerComponent("temperature", 180)),
            AccountAlertState.None,
            { found += it },
        ) { true }
        assertEquals("app-1", result.getOrNull())
        // Collection order decides: the temperature reading came before the door.
        assertEquals(listOf<Any>(IntegerComponent("temperature", 180)), found)
    }

    @Test
    fun aFailingTimerBlockFailsWithoutPolling() = runBlocking {
        val collector = MetricsCollector("app-1", timeoutSeconds = 5)
        collector.addMetrics("app-1", listOf(IntegerComponent("door", 1)))
        var called = false
        val result = collector.runWithTimeout("app-1", listOf(IntegerComponent("door", 1)), AccountAlertState.None, { called = true }) { false }
        assertTrue(result.isFailure)
        assertEquals(false, called)
    }

    @Test
    fun entitiesCollectedWhilePollingAreSeenAndACancelStopsTheWait() = runBlocking {
        val collector = MetricsCollector("app-1", timeoutSeconds = 5)
        val late = launch {
            kotlinx.coroutines.delay(300)
            collector.addMetrics("app-1", listOf(IntegerComponent("door", 0)))
        }
        // The 300 ms delay adds the door reading after the wait has begun, so this success shows
        // that entities added while polling are seen within the five-second timeout.
        val result = collector.runWithTimeout("app-1", listOf(IntegerComponent("door", 0)), AccountAlertState.Paranoid, {}) { true }
        late.join()
        assertEquals("app-1", result.getOrNull())

        val cancelled = MetricsCollector("app-2", timeoutSeconds = 5)
        cancelled.timedOut = true
        val failure = cancelled.runWithTimeout("app-2", listOf(IntegerComponent("door", 0)), AccountAlertState.None, {}) { true }
        assertEquals("Timer canceled", failure.exceptionOrNull()?.message)
    }
}
