// Stands in for Navigation's NavController internals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package navigation

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController

/** A navigation graph, under the name the merged lambdas give it. */
typealias DestinationGraph = NavGraph

/** What the navigation effects read and set on a nav controller. */
interface RouteController {
    fun graph(): NavGraph
    fun currentEntry(): NavBackStackEntry?
    var lifecycleOwner: LifecycleOwner?
    val lifecycleObserver: LifecycleObserver
}

/** A [RouteController] over the app's [NavHostController]: the owner goes on to the controller. */
class HostRouteController(val navController: NavHostController) : RouteController {
    override fun graph(): NavGraph = navController.graph
    override fun currentEntry(): NavBackStackEntry? = navController.currentBackStackEntry
    override var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            if (value != null) navController.setLifecycleOwner(value)
        }
    override val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
}

/** The animations of a navigation. */
class NavAnimations(var enterAnim: Int = -1, var exitAnim: Int = -1)

/** The options of a navigation: its animations and where it pops up to. */
class NavOptionsSpec(
    val options: NavAnimations = NavAnimations(),
    var popUpToId: Int = -1,
    var popUpToInclusive: Boolean = false,
    var saveState: Boolean = false,
)
