/*
 * Drives ConnectivityMonitor with a FakeApi that records each service it is asked about and
 * succeeds only for services mapped to true, and watches a bare FlowViewModel's events for
 * Action.ConnectionStateUpdate. An on-demand check asks about both domain-manager and
 * connectivityapi; one success is enough for InternetOKCloudOK, and none gives
 * InternetUnavailable. A second check that finds the same state sends no event at all.
 */
package app.connectivity2

import app.api.ApiResponse
import app.logging4.ThrottledLogger
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import reducers.CombinedReducer

/**
 * The connectivity monitor asks the cloud about its two services and tells the store the
 * connection state it finds, only when that state changes.
 */
class ConnectivityMonitorTest {

    /** The cloud's service-state endpoint, answering each service as [answers] says. */
    private class FakeApi(private val answers: Map<String, Boolean>) : ConnectivityApi {
        val asked = mutableListOf<String>()
        override suspend fun getServiceState(service: String): ApiResponse<Unit> {
            asked += service
            // A service missing from answers counts as failed, since a null lookup is not equal to
            // true.
            return ApiResponse(null, Unit, answers[service] == true)
        }
    }

    private val logger = DatadogLogger()
    /**
     * A minimal store built only to receive the monitor's dispatched actions.
     */
    private val store = FlowViewModel(CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(logger))

    private fun monitor(api: ConnectivityApi) = ConnectivityMonitor(api, logger, store, FeatureToggleManager())

    /** Runs an on-demand check and gives the first connection state the store is told. */
    private fun checkAndReadState(monitor: ConnectivityMonitor): ConnectionState = runBlocking {
        // Starting the collector UNDISPATCHED subscribes it before the check runs, so an update
        // emitted during requestOnDemandCheck is not missed.
        val told = async(start = CoroutineStart.UNDISPATCHED) {
            store.events.filterIsInstance<Action.ConnectionStateUpdate>().first()
        }
        monitor.requestOnDemandCheck()
        // Fails after five seconds if no update arrives, instead of hanging the test.
        withTimeout(5000) { told.await() }.connectionState
    }

    @Test
    fun oneServiceAnsweringMeansInternetAndCloudAreFine() {
        val api = FakeApi(mapOf("connectivityapi" to true))
        assertEquals(ConnectionState.InternetOKCloudOK, checkAndReadState(monitor(api)))
        assertEquals(setOf("domain-manager", "connectivityapi"), api.asked.toSet())
    }

    @Test
    fun noServiceAnsweringMeansNoInternet() {
        assertEquals(ConnectionState.InternetUnavailable, checkAndReadState(monitor(FakeApi(emptyMap()))))
    }

    @Test
    fun theSameStateAgainIsNotToldTwice() = runBlocking {
        val monitor = monitor(FakeApi(mapOf("domain-manager" to true)))
        assertEquals(ConnectionState.InternetOKCloudOK, checkAndReadState(monitor))
        // Collects any event at all for 500 ms; null from withTimeoutOrNull means the repeated
        // check dispatched nothing.
        val again = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(500) { store.events.take(1).toList() }
        }
        monitor.requestOnDemandCheck()
        assertNull(again.await())
    }
}
