/*
 * Starts a plain ComponentActivity and sets its content to the composable the secure activity
 * uses. It listens for screen_view analytics events through a listener placed in the tracking
 * dispatcher's provider map and expects the first tracked screen to be home.
 */
package app.ui11

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/**
 * The app's nav host (ApplianceNavHost, the home graph) as the secure activity's content
 * (Pb.NavigationStyle.DEFAULT, set as SecureActivity sets it): the graph builds and its start
 * destination, the home, shows; the nav host tracks the screen by its route.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class ApplianceNavHostTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun secureContentShowsHome() {
        AndroidKeyStoreForTests.install()
        val screens = mutableListOf<Any?>()
        // The provider map is cast to a mutable map so a test listener can replace the FIREBASE
        // entry. Only onStateChanged records anything: the screen_name attribute of each
        // screen_view event.
        @Suppress("UNCHECKED_CAST")
        (GlobalContext.get().get<TrackingDispatcher>().providers as MutableMap<Any, Any>)[ProviderType.FIREBASE] =
            object : FeatureToggleListener {
                override fun onEnabledChanged(enabled: Boolean) {}
                override fun onMessage(message: String) {}
                override fun onReset() {}
                override fun onStateChanged(analyticsEvent: AnalyticsEvent, active: Boolean) {
                    if (analyticsEvent.name == "screen_view") screens += analyticsEvent.attributes?.get("screen_name")
                }
            }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The cast lets the value be passed as setContent's composable lambda.
        activity.setContent(content = Pb.NavigationStyle.DEFAULT as @Composable () -> Unit)
        // Idles the main looper 40 times, 50 ms each time, so navigation and the first tracking
        // event can run.
        repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        // The list serves as the assertion message, so a failure shows what was tracked.
        assertTrue(screens.toString(), screens.firstOrNull() == "home")
    }
}
