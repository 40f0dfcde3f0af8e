package screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.screens2.NavigationStorage

/** Back stack entries of the destinations, in compiled form. */
object NavEntries {
    /** The entry of the navigation graph that holds [entry]'s destination (app.screens2.NavigationStorage). */
    @JvmStatic
    fun resolveDestination(entry: NavBackStackEntry, navController: NavController, composer: Composer): NavBackStackEntry =
        NavigationStorage.resolveDestination(entry, navController, composer)
}
