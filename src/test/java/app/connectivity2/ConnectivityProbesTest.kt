/*
 * Tests BaiduConnectivityProbe and GoogleConnectivityProbe, each given a ConnectivityMonitor over
 * a fake API and a handle to the other probe's Deferred. A probe asks about its own address and
 * returns the ApiResponse; a successful answer cancels the other Deferred, while a failed answer
 * or a thrown call leaves it running. The Google probe takes its handle as a Ref.ObjectRef, so the
 * Deferred can be filled in after the probe is built.
 */
package app.connectivity2

import app.api.ApiResponse
import app.logging4.ThrottledLogger
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import reducers.CombinedReducer

/**
 * The two public-site probes of the connectivity check: each asks about its address, and one that
 * succeeds stops the other probe while that still runs.
 */
class ConnectivityProbesTest {

    private class FakeApi(private val answer: (String) -> Boolean) : ConnectivityApi {
        val asked = mutableListOf<String>()
        override suspend fun getServiceState(service: String): ApiResponse<Unit> {
            asked += service
            return ApiResponse(null, Unit, answer(service))
        }
    }

    private val logger = DatadogLogger()
    private val store = FlowViewModel(CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(logger))
    private fun monitor(api: ConnectivityApi) = ConnectivityMonitor(api, logger, store, FeatureToggleManager())

    @Test
    fun aSuccessfulProbeStopsTheOtherOneAndAFailedOneDoesNot() = runBlocking {
        // Only the Baidu address answers success, so the Baidu probe wins and the Google probe
        // fails.
        val api = FakeApi { it == "https://www.baidu.com" }
        val other = CompletableDeferred<ApiResponse<Unit>?>()
        assertEquals(true, BaiduConnectivityProbe(monitor(api), other).invoke()?.success)
        assertTrue(other.isCancelled)

        val stillRunning = CompletableDeferred<ApiResponse<Unit>?>()
        val ref = Ref.ObjectRef<Deferred<ApiResponse<Unit>?>?>()
        val google = GoogleConnectivityProbe(monitor(api), ref)
        // The Deferred is set after construction, which the ObjectRef allows; since the Google
        // answer fails, it must stay uncancelled.
        ref.element = stillRunning
        assertEquals(false, google.invoke()?.success)
        assertFalse(stillRunning.isCancelled)
        // Each probe asks about exactly its own address, in the order the probes were invoked.
        assertEquals(listOf("https://www.baidu.com", "https://www.google.com"), api.asked)
    }

    @Test
    fun aProbeThatThrowsCountsAsNoAnswer() = runBlocking {
        val failing = object : ConnectivityApi {
            override suspend fun getServiceState(service: String): ApiResponse<Unit> = throw java.io.IOException("unreachable")
        }
        val other = CompletableDeferred<ApiResponse<Unit>?>()
        // An IOException from the API turns into a null result, and the other probe is not
        // cancelled.
        assertNull(BaiduConnectivityProbe(monitor(failing), other).invoke())
        assertFalse(other.isCancelled)
    }
}
