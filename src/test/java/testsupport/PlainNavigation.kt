package testsupport

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.robolectric.RuntimeEnvironment

/** Takes every destination onto the back stack without showing anything. */
@Navigator.Name("plain")
class PlainNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination("plain")
}

/**
 * A navigation controller of the app's context whose graph holds [routes], each on a [PlainNavigator],
 * and starts on [start] (the first route unless given), for tests of what the app's callbacks navigate to.
 */
fun plainNavController(vararg routes: String, start: String = routes.first()): NavHostController {
    val nav = NavHostController(RuntimeEnvironment.getApplication())
    val navigator = PlainNavigator()
    nav.navigatorProvider.addNavigator(navigator)
    nav.graph = nav.createGraph(startDestination = start) {
        routes.forEach { destination(NavDestinationBuilder(navigator, it)) }
    }
    return nav
}
