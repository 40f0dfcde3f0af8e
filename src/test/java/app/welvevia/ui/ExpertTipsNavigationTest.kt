/*
 * Builds a NavController with a recording navigator and a small graph holding a start destination
 * and the interstitial route, which has itemIndex and detailIndex string arguments. It then runs
 * ExpertTipsNavigation with 3 and 1. The current back stack entry must be that route, with both
 * indices delivered as strings.
 */
package app.welvevia.ui

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A navigator handed in by the test: its destinations only stand on the back stack. */
@Navigator.Name("recording")
class ExpertTipsRecordingNavigator : Navigator<NavDestination>() {
    /**
     * A plain destination is enough, because the test inspects only the route and the arguments of
     * the entry.
     */
    override fun createDestination(): NavDestination = NavDestination(this)
}

/** The interstitial's route as the care navigation graph declares it, with its two text arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpertTipsNavigationTest {

    @Test
    fun bothIndicesReachTheInterstitial() {
        val nav = NavController(RuntimeEnvironment.getApplication())
        // The navigator has to be registered before the graph is built, because the graph builder
        // looks it up through the provider.
        nav.navigatorProvider.addNavigator(ExpertTipsRecordingNavigator())
        nav.graph = nav.createGraph(startDestination = "start") {
            val navigator = provider.getNavigator(ExpertTipsRecordingNavigator::class.java)
            destination(NavDestinationBuilder(navigator, "start"))
            destination(
                NavDestinationBuilder(navigator, "ToExpertTipsInterstitial?itemIndex={itemIndex}?detailIndex={detailIndex}").apply {
                    argument("itemIndex") { type = NavType.StringType }
                    argument("detailIndex") { type = NavType.StringType }
                }
            )
        }

        ExpertTipsNavigation(nav, 3, 1).invoke()

        val entry = nav.currentBackStackEntry!!
        assertEquals("ToExpertTipsInterstitial?itemIndex={itemIndex}?detailIndex={detailIndex}", entry.destination.route)
        // Both arguments are declared as StringType, so the indices arrive as the strings "3" and
        // "1" and are read with getString.
        assertEquals("3", entry.arguments?.getString("itemIndex"))
        assertEquals("1", entry.arguments?.getString("detailIndex"))
    }
}
