/*
 * Checks that EditMapRouteAction navigates a robot-cleaner map to either the edit route or the
 * rename route, chosen by its kind number. Each case uses a new controller whose graph holds both
 * routes. The appliance id and map id given to the constructor must come back as the utId and
 * mapId arguments.
 */
package app.coroutine.timed

import android.app.Application
import androidx.navigation.NavHostController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.plainNavController

/** The robot-cleaner map's edit actions: kind 0 opens map editing, any other kind map renaming. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMapRouteActionTest {

    /**
     * Both routes take the same two placeholders, utId and mapId, so the kind alone decides the
     * destination.
     */
    private fun controller(): NavHostController = plainNavController("start", "rvcEditMapViewRoute/{utId}/{mapId}", "rvcEditMapNameViewRoute/{utId}/{mapId}")

    @Test
    fun eachKindOpensItsRouteWithTheApplianceAndTheMap() {
        val edit = controller()
        // Kind 0 opens map editing; invoke takes no arguments, because everything the route needs
        // comes from the constructor.
        EditMapRouteAction(edit, "RVC-1", "map7", 0).invoke()
        val editEntry = edit.currentBackStackEntry!!
        assertEquals("rvcEditMapViewRoute/{utId}/{mapId}", editEntry.destination.route)
        assertEquals("RVC-1", editEntry.arguments!!.getString("utId"))
        assertEquals("map7", editEntry.arguments!!.getString("mapId"))

        val rename = controller()
        // Kind 3 stands for any non-zero kind and leads to the rename route with the same map id.
        EditMapRouteAction(rename, "RVC-1", "map7", 3).invoke()
        assertEquals("rvcEditMapNameViewRoute/{utId}/{mapId}", rename.currentBackStackEntry!!.destination.route)
        assertEquals("map7", rename.currentBackStackEntry!!.arguments!!.getString("mapId"))
    }
}
