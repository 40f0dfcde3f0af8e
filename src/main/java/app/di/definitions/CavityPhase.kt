package app.di.definitions

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.screens2.resolveDestination

/**
 * The owner of the view models of a navigation destination, as the navigation lambdas ask for it
 * with their [Composer]: the back stack entry of the graph that holds [entry]'s destination (see
 * [resolveDestination]), so that the screens of one graph share their view models.
 */
object CavityPhase {
    @JvmStatic
    fun resolve(entry: NavBackStackEntry, navController: NavController, composer: Composer): NavBackStackEntry =
        resolveDestination(entry, navController, composer)
}
