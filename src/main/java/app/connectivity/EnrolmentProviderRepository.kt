/*
 * Fetches the enrolment provider once and caches it, and sends provider updates for an appliance,
 * passing the outcome to the flow view model as a WifiStateChange action. Both calls cast api to
 * ConnectivityListenerImpl, so api must be that implementation or the cast throws.
 */
package app.connectivity

import app.api.ProviderUpdate
import app.auth2.AuthRepository
import app.connectivity2.ScheduledWorkHolder
import app.niu.NIUResponseError
import app.niu.OcpResponse
import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wifi.state.WifiStateChange

class EnrolmentProviderRepository(
    internal val api: ConnectivityListener,
    private val transport: AuthRepository,
) : KoinComponent {
    private var cachedProvider: String? = null
    val client: FlowViewModel by inject()
    private val providerHolder: ScheduledWorkHolder by inject()

    /** The phone's current Wi-Fi connection (its network name is read when asked). */
    val stateHolder: kotlinx.coroutines.flow.StateFlow<PhoneWifiState> =
        kotlinx.coroutines.flow.MutableStateFlow(PhoneWifiState())

    suspend fun fetchEnrolmentProvider(): String? {
        // A null result is not cached, so a failed fetch is tried again on the next call.
        if (cachedProvider == null) {
            cachedProvider = (api as ConnectivityListenerImpl).fetchProvider()
        }
        return cachedProvider
    }

    suspend fun updateEnrolmentProvider(data: ProviderUpdate) {
        val url = "/appliance/api/v2/appliances/${data.applianceId}/update-enrolment-provider"
        // Sends the access token and the scheduler held by providerHolder, along with the new
        // provider and the path built for this appliance.
        val result = (api as ConnectivityListenerImpl).updateProvider(transport.getAccessToken(), providerHolder.scheduler, data.provider, url)
        // When the result's second value is null, an NIUResponseError is used instead, so the
        // action always carries a response.
        val resp = (result.second as OcpResponse?) ?: NIUResponseError("")
        client.onAction(WifiStateChange(result.first, resp, data.applianceId ))
    }

    /** Drops the cached enrolment provider, so the next setup fetches it again. */
    fun resetProvisioningCache() {
        cachedProvider = null
    }
}
