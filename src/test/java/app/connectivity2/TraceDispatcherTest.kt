/*
 * Runs TraceDispatcher with one RecordingStore as its only listener and checks what reaches that
 * store when a trace starts, takes an attribute and stops. Because the store names each trace
 * after the key's timerId, the recorded values show which trace was touched. store.values,
 * inherited from FeatureValueStore, is expected to stay empty.
 */
package app.connectivity2

import app.analytics5.AnalyticsEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Performance traces are started and stopped in every registered trace store. */
class TraceDispatcherTest {

    /** A trace store that hands out a named trace and records what happens to it. */
    private class RecordingStore : FeatureValueStore() {
        val stopped = mutableListOf<Any>()
        val attributes = mutableListOf<Triple<String, Any, String>>()
        /**
         * For the app-start event this hands out trace:AnalyticsLoadAppStart, the value the
         * asserts look for.
         */
        override fun loadValue(key: TimerKey): Any = "trace:" + key.timerId
        override fun storeValue(key: String, value: Any, label: String) {
            attributes += Triple(key, value, label)
        }
        override fun notifyChanged(value: Any) {
            stopped += value
        }
    }

    private val store = RecordingStore()
    private val dispatcher = TraceDispatcher().apply { listeners = arrayListOf(store) }
    private val appStart = AnalyticsEvents.ANALYTICS_LOAD_APP_START

    @Test
    fun aStartedTraceIsReportedWhenStopped() {
        dispatcher.startTrace(appStart, null)
        dispatcher.setAttribute(appStart, "online", "true")
        // Stopping with true reports the trace through notifyChanged, and the attribute above
        // reached storeValue with the trace as its value.
        dispatcher.stopTrace(appStart, null, true)
        assertEquals(listOf(Triple("online", "trace:AnalyticsLoadAppStart", "true")), store.attributes)
        assertEquals(listOf<Any>("trace:AnalyticsLoadAppStart"), store.stopped)
        assertTrue(store.values.isEmpty())
    }

    @Test
    fun aTraceStoppedWithoutReportIsOnlyDropped() {
        dispatcher.startTrace(appStart, "tag")
        // Stopping with false drops the trace without calling notifyChanged.
        dispatcher.stopTrace(appStart, "tag", false)
        assertTrue(store.stopped.isEmpty())
        assertTrue(store.values.isEmpty())
    }

    @Test
    fun aNameWithUnderscoresIsRefusedBeforeAnyStoreIsTouched() {
        // A timer id with underscores fails with IllegalStateException before any store is
        // touched.
        val failure = runCatching { dispatcher.startTrace(TimerKey("app_start", appStart.type), null) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertTrue(store.values.isEmpty())
    }
}
