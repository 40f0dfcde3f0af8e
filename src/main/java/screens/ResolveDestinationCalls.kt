package screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * [app.screens2.resolveDestination] in the form the hand-compiled screen lambdas call it: on the
 * back stack entry, with their [composer]. Gives the entry of the navigation graph that holds the
 * entry's destination (or the entry itself), remembered for the entry in the composition.
 */
fun NavBackStackEntry.resolveDestination(navController: NavController, composer: Composer): NavBackStackEntry =
    app.screens2.resolveDestination(this, navController, composer)
