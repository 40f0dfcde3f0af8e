/*
 * Tests ConnectivityTimerTick, built from a ConnectivityMonitor and one NetworkEvent, by invoking
 * it and reading the first ConnectionStateUpdate the store receives. For CurrentActiveNetworkLost
 * it reports InternetUnavailable without calling the API; for NewActiveNetworkAvailable it asks
 * the services and reports what they answer.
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import reducers.CombinedReducer

/**
 * A change of the phone's network, after the monitor's settling wait: a lost network is told to the
 * store as no internet at once, a new one is checked against the cloud's services.
 */
class ConnectivityTimerTickTest {

    private class FakeApi(private val answers: Map<String, Boolean>) : ConnectivityApi {
        val asked = mutableListOf<String>()
        override suspend fun getServiceState(service: String): ApiResponse<Unit> {
            asked += service
            // Services absent from answers fail.
            return ApiResponse(null, Unit, answers[service] == true)
        }
    }

    private val logger = DatadogLogger()
    private val store = FlowViewModel(CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(logger))

    private fun stateToldAfter(api: FakeApi, event: NetworkEvent): ConnectionState = runBlocking {
        // The collector is subscribed before invoke through an UNDISPATCHED start, so an update
        // sent while the tick runs is caught.
        val told = async(start = CoroutineStart.UNDISPATCHED) {
            store.events.filterIsInstance<Action.ConnectionStateUpdate>().first()
        }
        ConnectivityTimerTick(ConnectivityMonitor(api, logger, store, FeatureToggleManager()), event).invoke()
        // Allows up to five seconds for the update, so a wait inside the tick does not fail the
        // test while a missing update still does.
        withTimeout(5000) { told.await() }.connectionState
    }

    @Test
    fun aLostNetworkMeansNoInternetWithoutAskingTheCloud() {
        // Both services would answer success, so InternetUnavailable can only come from the
        // lost-network event itself.
        val api = FakeApi(mapOf("domain-manager" to true, "connectivityapi" to true))
        assertEquals(ConnectionState.InternetUnavailable, stateToldAfter(api, NetworkEvent.CurrentActiveNetworkLost))
        assertEquals(emptyList<String>(), api.asked)
    }

    @Test
    fun aNewNetworkIsCheckedAgainstTheServices() {
        val api = FakeApi(mapOf("domain-manager" to true))
        assertEquals(ConnectionState.InternetOKCloudOK, stateToldAfter(api, NetworkEvent.NewActiveNetworkAvailable))
        assertEquals(true, "domain-manager" in api.asked)
    }
}
