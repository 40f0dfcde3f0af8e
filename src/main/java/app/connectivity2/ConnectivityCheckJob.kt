/*
 * Turns two concurrent service checks into one answer: each is handed the other's Deferred so a
 * first success cancels its rival, and the first service's success wins over the second's result.
 */
package app.connectivity2

import app.api.ApiResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs both service checks in parallel; a successful check cancels the other one.
 */
internal class ConnectivityCheckJob(private val owner: ConnectivityMonitor) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run(): Boolean = coroutineScope {
        var internetCheck: Deferred<ApiResponse<Unit>?>? = null
        val deviceDeferred = async {
            owner.checkServiceConnectivity(owner.serviceNames[0], internetCheck)
        }
        val internetDeferred = async {
            owner.checkServiceConnectivity(owner.serviceNames[1], deviceDeferred)
        }
        // The first check reads this variable only when its body runs; if it runs earlier, it sees
        // null and cancels nothing.
        internetCheck = internetDeferred
        deviceDeferred.join()
        internetDeferred.join()
        // isCancelled is checked before getCompleted because getCompleted throws on a cancelled
        // Deferred.
        if (deviceDeferred.isCompleted && !deviceDeferred.isCancelled &&
            deviceDeferred.getCompleted()?.success == true
        ) {
            true
        } else if (internetDeferred.isCompleted && !internetDeferred.isCancelled) {
            internetDeferred.getCompleted()?.success == true
        } else {
            false
        }
    }
}
