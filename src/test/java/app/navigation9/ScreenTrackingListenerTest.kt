/*
 * Feeds destination changes into ScreenTrackingListener and records what its TrackingDispatcher
 * sends to the provider registered under ProviderType.DATADOG. A destination with a route is
 * reported by that route, and one without a route is reported as OneAppEventKey.
 */
package app.navigation9

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.AnalyticsEvent
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each screen the navigation reaches is reported to the analytics providers by its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenTrackingListenerTest {

    @Test
    fun reportsTheRouteOfEachScreenReachedAndAFixedKeyForOneWithout() {
        val reported = mutableListOf<String>()
        val analytics = TrackingDispatcher().apply {
            // This FeatureToggleListener collects only onMessage texts and its other callbacks do
            // nothing, so the list holds exactly the messages delivered.
            providers[ProviderType.DATADOG] = object : FeatureToggleListener {
                override fun onEnabledChanged(enabled: Boolean) = Unit
                override fun onMessage(message: String) {
                    reported += message
                }
                override fun onReset() = Unit
                override fun onStateChanged(analyticsEvent: AnalyticsEvent, active: Boolean) = Unit
            }
        }
        val listener = ScreenTrackingListener(analytics)
        // A plain NavController is enough, because onDestinationChanged is called directly here.
        val controller = NavController(RuntimeEnvironment.getApplication())

        listener.onDestinationChanged(controller, NavDestination("composable").apply { route = "shoppingCartViewRoute" }, null)
        // This destination has no route set, so the listener falls back to the fixed key.
        listener.onDestinationChanged(controller, NavDestination("composable"), null)

        assertEquals(listOf("shoppingCartViewRoute", "OneAppEventKey"), reported)
    }
}
