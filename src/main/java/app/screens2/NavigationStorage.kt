package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.screens2.resolveDestination as resolveGraphEntry

/** The name under which the destination lambdas reach [resolveGraphEntry] in its hand-compiled form. */
object NavigationStorage {
    /** The entry of the navigation graph that holds [entry]'s destination (see [resolveGraphEntry]). */
    @JvmStatic
    fun resolveDestination(entry: NavBackStackEntry, navController: NavController, composer: Composer): NavBackStackEntry =
        resolveGraphEntry(entry, navController, composer)
}
