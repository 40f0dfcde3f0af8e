package app.flow10

import aC.a0_2
import app.country.select.TypeFilterCollector

/**
 * Sends a request wrapping the callback with a fixed type of 2.
 */
class RequestSuspendJob(
    val requestSender: a0_2,
    val requestCallback: () -> Unit
) {
    /**
     * Suspends for as long as the sender's b call does.
     */
    suspend fun run() {
        requestSender.b(TypeFilterCollector(2, requestCallback))
    }
}
