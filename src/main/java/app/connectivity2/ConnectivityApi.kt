package app.connectivity2

import app.api.ApiResponse

/**
 * The cloud endpoint that reports whether one of its services is reachable; the
 * [ConnectivityMonitor] asks it about each of its service names.
 */
interface ConnectivityApi {
    /** The state of [service]: a successful response means the service answers. */
    suspend fun getServiceState(service: String): ApiResponse<Unit>
}
