package app.flow10

import kotlinx.coroutines.flow.MutableSharedFlow
import app.country.select.CallbackCollector as TypeFilterCollector

/**
 * Sends a request wrapping the callback with a fixed type of 2.
 */
class RequestSuspendJob(
    val requestSender: MutableSharedFlow<Any?>,
    val requestCallback: () -> Unit
) {
    /**
     * Suspends for as long as the sender's collect call does.
     */
    suspend fun run() {
        requestSender.collect(TypeFilterCollector(2, requestCallback))
    }
}
