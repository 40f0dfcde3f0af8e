package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.appliance.nav2.RouteContent
import org.koin.androidx.compose.koinViewModel

// A cold-storage destination's screen chosen from the route of the current back stack entry; the
// route's name is paired with the screen of the like name in RouteContent.
// The action view model is the one passed in, else the destination's own.
@Composable
fun FridgeRouteContent(actionHandler: Any?, navController: NavHostController) {
    val owner = actionHandler as? ActionViewModel ?: koinViewModel<ActionViewModel>()
    val entry = navController.currentBackStackEntry ?: return
    val route = entry.destination.route.orEmpty()
    // The fridge's own expanded view is its remote screen (the tree holds its view model, not the
    // screen); the chill drinks route keeps RouteContent's chill drinks screen.
    if (route.contains("fridgeExpandedView")) {
        app.coldstorage2.FridgeRemoteScreen(owner, navController)
        return
    }
    RouteContent(owner, navController, fridgeScreenIdFor(route)).invoke(Unit, entry, currentComposer, 0)
}

internal fun fridgeScreenIdFor(route: String): Int = when {
    route.startsWith("fridgeRunningBoostModeChillCavity") -> 1
    route.startsWith("fridgeRunningBoostModeFreezerCavity") -> 2
    route.startsWith("howToChangeFridgeFilterView") -> 3
    route.contains("FilterView") -> 4
    route.startsWith("fridgeSoundSettings") -> 9
    route.startsWith("chillDrinksExpanded") -> 10
    route.startsWith("midDrawerExpanded") -> 10
    route.startsWith("fridgeBoostModeExpanded") -> 10
    route.contains("fridgeExpandedView") -> 10
    else -> 0
}
