/*
 * Puts two RecordingProviders under the FIREBASE and DATADOG keys of TrackingDispatcher's
 * providers map and checks which calls reach each one. track reaches the Firebase provider.
 * dispatch reaches the providers it names, or every one for ALL. setUserId reaches both providers,
 * and setFirebaseEnabled reaches only the Firebase one.
 */
package app.connectivity2

import app.analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** Analytics events go to the providers they name (Firebase, Datadog) or to all of them. */
class TrackingDispatcherTest {

    /** An analytics provider that records what reaches it. */
    private class RecordingProvider : FeatureToggleListener {
        val events = mutableListOf<String>()
        val users = mutableListOf<String>()
        var enabled: Boolean? = null
        override fun onEnabledChanged(enabled: Boolean) {
            this.enabled = enabled
        }
        override fun onMessage(message: String) {
            // setUserId arrives here as onMessage, so users holds the ids that were set.
            users += message
        }
        override fun onReset() = Unit
        override fun onStateChanged(analyticsEvent: AnalyticsEvent, active: Boolean) {
            events += analyticsEvent.name
        }
    }

    private val firebase = RecordingProvider()
    private val datadog = RecordingProvider()
    private val dispatcher = TrackingDispatcher().apply {
        providers[ProviderType.FIREBASE] = firebase
        providers[ProviderType.DATADOG] = datadog
    }

    @Test
    fun anEventReachesOnlyTheProvidersItNamesOrAllOfThem() {
        dispatcher.track(AnalyticsEvent("screen_view"))
        // Naming only DATADOG keeps partial_response away from the Firebase provider.
        dispatcher.dispatch(AnalyticsEvent("partial_response"), arrayOf(ProviderType.DATADOG), true)
        dispatcher.dispatch(AnalyticsEvent("app_start"), arrayOf(ProviderType.ALL), true)
        assertEquals(listOf("screen_view", "app_start"), firebase.events)
        assertEquals(listOf("partial_response", "app_start"), datadog.events)
    }

    @Test
    fun theUserGoesToEveryProviderAndTheSwitchOnlyToFirebase() {
        dispatcher.setUserId("u1")
        dispatcher.setFirebaseEnabled(false)
        assertEquals(listOf("u1"), firebase.users)
        assertEquals(listOf("u1"), datadog.users)
        assertEquals(false, firebase.enabled)
        // Datadog's enabled stays null because setFirebaseEnabled never called it.
        assertEquals(null, datadog.enabled)
    }
}
