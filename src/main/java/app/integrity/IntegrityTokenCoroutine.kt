/*
 * Sends the held token through the service's request state and, only when that returns true,
 * stores a persistent true flag under the service's caching key and prints the supplied duration.
 */
package app.integrity

import app.integrityapi.IntegrityToken as IntegrityRequest
import app.connectivity2.StorageMode
import app.ui10.putCache
import kotlinx.coroutines.CoroutineScope

class IntegrityTokenCoroutine(
    @JvmField val deps: IntegrityService,
    @JvmField val request: IntegrityRequest,
    @JvmField val durationSeconds: Double,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the send reports false nothing is cached or printed; the scope argument is never
        // used.
        val accepted: Boolean = deps.requestState.value.sendDeviceInfo(request.token)
        if (accepted) {
            // remember across launches that the token was accepted
            deps.preparedState.value.putCache(StorageMode.Persistent, deps.cachingKey, true, Boolean::class)
            val str = "IntegrityService: Token is returned, $durationSeconds s"
            println(str)
        }
    }
}
