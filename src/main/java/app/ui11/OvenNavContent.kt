package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.appliance.nav2.ApplianceNavContent
import app.care.debugmenu.AppState
import app.reader.FavoriteEditViewModel

// The expanded appliance destination, composed through ApplianceNavContent for the current back
// stack entry, in the destination's animated content scope (which ApplianceNavContent takes). The
// oven's and the hood's routes both call it with named arguments; ApplianceNavContent tells its two
// screens apart by its constructor's argument order (navigator first: the oven screen; app state
// first: the device screen, the hood's), so the hood's route builds the second.
@Composable
fun AnimatedContentScope.OvenNavContent(
    navController: NavHostController,
    appState: AppState,
    favoriteEditViewModel: FavoriteEditViewModel?,
) {
    val entry = navController.currentBackStackEntry ?: return
    val content = if (entry.destination.route.orEmpty().contains("hoodExpandedViewRoute")) {
        ApplianceNavContent(appState, navController, favoriteEditViewModel)
    } else {
        ApplianceNavContent(navController, appState, favoriteEditViewModel)
    }
    content.invoke(this, entry, currentComposer, 0)
}
