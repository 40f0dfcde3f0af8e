// Stand-in, not app code: the appliance cloud's service-state endpoint (ConnectivityApi), which is
// not rebuilt here. Every call answers unsuccessful at once, with an error saying the cloud is not
// available. A real client would ask the server at the configured base address
// (AppConfig.environment.baseUrl).
package app.connectivity2

import app.api.ApiResponse
import app.api.ErrorResponse

class ConnectivityApiStandIn : ConnectivityApi {

    /** The state of [service]: never reachable, since no cloud answers here. */
    override suspend fun getServiceState(service: String): ApiResponse<Unit> =
        ApiResponse(ErrorResponse("getServiceState($service) failed: appliance cloud not available", 0), null, false)
}
