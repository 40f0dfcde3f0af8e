package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The back stack entry whose view models the screen of [entry] uses: the entry of the navigation
 * graph that holds its destination, so that the screens of one graph share their view models.
 * A destination of no named graph keeps its own entry.
 */
@Composable
fun resolveDestination(entry: NavBackStackEntry, navController: NavController): NavBackStackEntry {
    val graphRoute = entry.destination.parent?.route ?: return entry
    return remember(entry) { navController.getBackStackEntry(graphRoute) }
}

/**
 * [resolveDestination] in the hand-compiled form that the navigation lambdas call with their
 * [composer]: the graph's entry is remembered for [entry] in the composition.
 */
fun resolveDestination(entry: NavBackStackEntry, navController: NavController, composer: Composer): NavBackStackEntry {
    val graphRoute = entry.destination.parent?.route ?: return entry
    composer.startReplaceGroup(-1207326118)
    val changed = composer.changed(entry)
    var value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        value = navController.getBackStackEntry(graphRoute)
        composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    return value as NavBackStackEntry
}
