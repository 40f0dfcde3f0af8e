package app.coroutine.timed

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The robot-cleaner map's edit actions: kind 0 opens map editing, any other kind map renaming. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMapRouteActionTest {

    /** Takes every destination onto the back stack without showing anything. */
    @Navigator.Name("plain")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("plain")
    }

    private fun controller(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        val navigator = PlainNavigator()
        nav.navigatorProvider.addNavigator(navigator)
        nav.graph = nav.createGraph(startDestination = "start") {
            destination(NavDestinationBuilder(navigator, "start"))
            destination(NavDestinationBuilder(navigator, "rvcEditMapViewRoute/{utId}/{mapId}"))
            destination(NavDestinationBuilder(navigator, "rvcEditMapNameViewRoute/{utId}/{mapId}"))
        }
        return nav
    }

    @Test
    fun eachKindOpensItsRouteWithTheApplianceAndTheMap() {
        val edit = controller()
        EditMapRouteAction(edit, "RVC-1", "map7", 0).invoke()
        val editEntry = edit.currentBackStackEntry!!
        assertEquals("rvcEditMapViewRoute/{utId}/{mapId}", editEntry.destination.route)
        assertEquals("RVC-1", editEntry.arguments!!.getString("utId"))
        assertEquals("map7", editEntry.arguments!!.getString("mapId"))

        val rename = controller()
        EditMapRouteAction(rename, "RVC-1", "map7", 3).invoke()
        assertEquals("rvcEditMapNameViewRoute/{utId}/{mapId}", rename.currentBackStackEntry!!.destination.route)
        assertEquals("map7", rename.currentBackStackEntry!!.arguments!!.getString("mapId"))
    }
}
