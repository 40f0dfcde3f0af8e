package app.connectivity

import app.feed3.EnrollmentTimeoutAction
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeoutOrNull

class EnrollmentTimeout(private val holder: WifiHolder) {
    /**
     * Waits up to two minutes for status polling; on timeout, announces it and cancels the session
     * scope.
     */
    suspend fun run() {
        // A null result means the polling did not finish within the timeout
        val result = withTimeoutOrNull(120_000L) {
            StatusPollingCoroutine(holder).run()
        }
        if (result == null) {
            holder.eventBus.dispatch(EnrollmentTimeoutAction)
            // Cancel before clearing so the scope's children stop rather than running on
            // unreferenced.
            holder.sessionState?.cancel()
            holder.sessionState = null
        }
    }
}
