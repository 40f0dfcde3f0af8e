/*
 * Sends attestation failures and elapsed-time measurements as analytics events through the
 * TrackingDispatcher; both methods use mask 4, all providers and the same trailing true flag.
 */
package app.attestation

import app.analytics.AnalyticsEvent
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher

class AttestationReporter(
    private val analytics: TrackingDispatcher
) {
    fun reportError(error: String) {
        analytics.dispatch(
            AnalyticsEvent(
                mask = 4,
                name = "Attestation_Error",
                attributes = linkedMapOf(
                    "Error" to error
                )
            ), arrayOf(ProviderType.ALL), true
        )
    }

    /**
     * Unlike reportError, the event name varies with event.name; elapsed is sent as
     * Double.toString text, so 1.5 becomes "1.5".
     */
    fun reportElapsed(event: AccountAlertState, elapsed: Double) {
        analytics.dispatch(
            AnalyticsEvent(
                mask = 4,
                name = event.name,
                attributes = linkedMapOf(
                    "Elapsed" to elapsed.toString()
                )
            ), arrayOf(ProviderType.ALL), true
        )
    }
}
