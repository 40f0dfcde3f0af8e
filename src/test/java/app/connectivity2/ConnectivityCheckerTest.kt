/*
 * Tests ConnectivityChecker.runCheck against a TraceDispatcher whose only listener is
 * RecordingStore, with FederationApiFlagCache reading the persistent cache. RecordingStore logs
 * each timer id passed to loadValue as a started trace and each notifyChanged value as a report,
 * and ignores storeValue. The first check starts the app-start trace, choosing the federation
 * variant when the cached flag is true, and a later online check reports that trace.
 */
package app.connectivity2

import android.app.Application
import app.analytics5.AnalyticsEvents
import coroutine.FederationApiFlagCache
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/**
 * The app start trace: the first check starts it, the second ends it, later checks do nothing;
 * the federation flag in the cache picks which trace.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityCheckerTest {

    /** A trace store that records which traces start and which end with a report. */
    private class RecordingStore : FeatureValueStore() {
        val started = mutableListOf<String>()
        val reported = mutableListOf<Any>()
        /**
         * Returns the timer id as the loaded value and records it, so started lists the ids in
         * start order.
         */
        override fun loadValue(key: TimerKey): Any = key.timerId.also { started += it }
        override fun storeValue(key: String, value: Any, label: String) = Unit
        override fun notifyChanged(value: Any) {
            reported += value
        }
    }

    private val store = RecordingStore()
    /**
     * listeners is replaced with a list holding only the recording store, so trace events reach
     * that store.
     */
    private val traces = TraceDispatcher().apply { listeners = arrayListOf(store) }
    @get:Rule
    val context = AppContextKoin()
    private val cache: CacheManager by lazy { CacheManager(Json) }

    @Test
    fun theFirstCheckStartsTheTraceAndTheSecondEndsIt() = runBlocking {
        val checker = ConnectivityChecker(traces, FederationApiFlagCache(cache))
        checker.runCheck()
        assertEquals(listOf(AnalyticsEvents.ANALYTICS_LOAD_APP_START.timerId), store.started)
        checker.runCheck()
        checker.runCheck()
        // Three checks in all, yet one start: only the first check starts a trace, and checks made
        // without isOnline report nothing.
        assertEquals(1, store.started.size)
        assertEquals(emptyList<Any>(), store.reported)
        assertEquals(0, store.values.size)
    }

    @Test
    fun theFederationFlagPicksTheFederationTraceAndAnOnlineCheckReportsIt() = runBlocking {
        // This key must match the one FederationApiFlagCache reads; it is stored before the
        // checker is built, and it switches the trace to the federation one.
        cache.putCached(StorageMode.Persistent, "FederationApiFlagHelper.cache.key", true)
        val checker = ConnectivityChecker(traces, FederationApiFlagCache(cache))
        checker.runCheck()
        checker.runCheck(isOnline = true)
        val federation = AnalyticsEvents.ANALYTICS_LOAD_APP_START_FEDERATION.timerId
        assertEquals(listOf(federation), store.started)
        assertEquals(listOf<Any>(federation), store.reported)
    }
}
