/*
 * Tests RouteNavigator, which is built with a NavController and either an id plus a kind number or
 * a single notification key, and navigates when invoked. setUp gives a fresh controller whose
 * graph holds only the route patterns the navigator may open. current() then reports the top
 * back-stack entry as its route pattern plus its arguments. Kinds 0, 6 and 14 each have their own
 * route, and every other kind falls through to the hood filter guide. Among notification keys,
 * only the two filter-finished keys navigate.
 */
package app.ui.screens

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A navigator handed in by the test: its destinations only stand on the back stack. */
@Navigator.Name("recording")
class RecordingNavigator : Navigator<NavDestination>() {
    /**
     * Destinations are tied to this navigator, so the graph built in setUp can look it up by
     * class.
     */
    override fun createDestination(): NavDestination = NavDestination(this)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteNavigatorTest {

    /**
     * Rebuilt in setUp before every test, so each test starts with only "start" on the back stack.
     */
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        // NavController needs a Context; Robolectric supplies the Application.
        nav = NavController(RuntimeEnvironment.getApplication())
        // The navigator must be registered before the graph is built, because each destination
        // below is created by looking it up by class.
        nav.navigatorProvider.addNavigator(RecordingNavigator())
        // "start" is the start destination, so the back stack is never empty and
        // currentBackStackEntry exists before any navigation.
        nav.graph = nav.createGraph(startDestination = "start") {
            for (route in listOf(
                "start",
                "rvcHistoryCleaningListingView/{id}",
                "howToChangeFridgeFilterViewRoute/{medium}",
                "rvcFirstCleaningViewRoute/{a}/{b}?id={id}",
                "HoodEvsaTecRecirculationViewRoute/{id}?isEvsaTecInitialSetup={setup}",
                "hoodFilterGuideViewRoute/{id}/{kind}/{mode}",
            )) {
                // No argument types are declared, so values that RouteNavigator puts into a route
                // are read back as strings.
                destination(NavDestinationBuilder(provider.getNavigator(RecordingNavigator::class.java), route))
            }
        }
    }

    /**
     * Returns the matched route pattern and a map of each argument to its string value, e.g.
     * "rvcHistoryCleaningListingView/{id}" to {id=rvc-7}.
     */
    private fun current(): Pair<String?, Map<String, Any?>> {
        // Never null here: setUp always leaves "start" on the stack.
        val entry = nav.currentBackStackEntry!!
        val args = entry.arguments
        // Keys with the "android-support" prefix are added by the navigation library itself, so
        // they are dropped to compare only RouteNavigator's arguments.
        return entry.destination.route to (args?.keySet()?.filter { !it.startsWith("android-support") }?.associateWith { args.getString(it) } ?: emptyMap())
    }

    @Test
    fun eachKindOpensItsRouteWithTheArgument() {
        // Kind 0 opens the history listing with the id as its path argument.
        RouteNavigator(nav, "rvc-7", 0).invoke()
        assertEquals("rvcHistoryCleaningListingView/{id}" to mapOf("id" to "rvc-7"), current())

        RouteNavigator(nav, "rvc-8", 6).invoke()
        // Kind 6 fills both path segments with "0" and passes the id as a query argument.
        assertEquals("rvcFirstCleaningViewRoute/{a}/{b}?id={id}" to mapOf("a" to "0", "b" to "0", "id" to "rvc-8"), current())

        // Kind 14 opens recirculation with initial setup set to "false".
        RouteNavigator(nav, "hood-1", 14).invoke()
        assertEquals(
            "HoodEvsaTecRecirculationViewRoute/{id}?isEvsaTecInitialSetup={setup}" to mapOf("id" to "hood-1", "setup" to "false"),
            current(),
        )

        // Any kind not listed opens the hood filter guide.
        RouteNavigator(nav, "hood-2", 99).invoke()
        assertEquals(
            "hoodFilterGuideViewRoute/{id}/{kind}/{mode}" to mapOf("id" to "hood-2", "kind" to "ODOR", "mode" to "CLEAN_AND_REGENERATE"),
            current(),
        )
    }

    @Test
    fun onlyTheFilterFinishedNotificationsOpenTheFridgeFilterGuide() {
        // The two-argument form takes a notification key: water and air filter keys open the same
        // guide with a different medium.
        RouteNavigator(nav, "notification_cr_waterfilter_finished").invoke()
        assertEquals("howToChangeFridgeFilterViewRoute/{medium}" to mapOf("medium" to "Water"), current())
        RouteNavigator(nav, "notification_cr_airfilter_finished").invoke()
        assertEquals("howToChangeFridgeFilterViewRoute/{medium}" to mapOf("medium" to "Air"), current())

        // An unknown key must not navigate at all, which the unchanged back-stack size shows.
        val before = nav.currentBackStack.value.size
        RouteNavigator(nav, "notification_other").invoke()
        assertEquals(before, nav.currentBackStack.value.size)
    }
}
