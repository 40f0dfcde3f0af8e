/*
 * Builds an AttestationReporter on a TrackingDispatcher whose provider map is filled by hand with
 * two recording providers. The tests then check the name, attributes and event flag each provider
 * receives for a report.
 */
package app.attestation

import app.analytics.AnalyticsEvent
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app-attestation reports, as the analytics providers receive them. */
class AttestationReporterTest {

    /**
     * Every callback but onStateChanged is ignored; that one is recorded together with its isEvent
     * flag.
     */
    private class Provider : FeatureToggleListener {
        val events = mutableListOf<Pair<AnalyticsEvent, Boolean>>()
        override fun onEnabledChanged(enabled: Boolean) {}
        override fun onMessage(message: String?) {}
        override fun onReset() {}
        override fun onStateChanged(event: AnalyticsEvent, isEvent: Boolean) {
            events += event to isEvent
        }
    }

    private val firebase = Provider()
    private val datadog = Provider()
    private val reporter = AttestationReporter(TrackingDispatcher().apply {
        @Suppress("UNCHECKED_CAST")
        (providers as MutableMap<Any, Any>).apply {
            put(ProviderType.FIREBASE, firebase)
            put(ProviderType.DATADOG, datadog)
        }
    })

    @Test
    fun anErrorReachesEveryProviderAsAnEventWithItsText() {
        reporter.reportError("integrity token expired")
        for (provider in listOf(firebase, datadog)) {
            // single() also checks that each provider got exactly one event.
            val (event, isEvent) = provider.events.single()
            assertEquals("Attestation_Error", event.name)
            assertEquals(mapOf("Error" to "integrity token expired"), event.attributes)
            assertEquals(true, isEvent)
        }
    }

    @Test
    fun anElapsedTimeIsNamedAfterItsStep() {
        // 1.5 arrives as the text "1.5" under Elapsed, and the event is named after the enum
        // constant.
        reporter.reportElapsed(AccountAlertState.TOKEN_REQUEST, 1.5)
        val (event, _) = datadog.events.single()
        assertEquals("TOKEN_REQUEST", event.name)
        assertEquals(mapOf("Elapsed" to "1.5"), event.attributes)
        // Firebase also received exactly one event, so the elapsed report reaches both providers.
        assertEquals(1, firebase.events.size)
    }
}
