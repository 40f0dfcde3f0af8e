package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.appliance.nav2.ApplianceNavContent
import app.care.debugmenu.AppState
import app.reader.FavoriteEditViewModel

// The expanded appliance destination, composed through ApplianceNavContent for the current back
// stack entry, in the destination's animated content scope (which ApplianceNavContent takes).
@Composable
fun AnimatedContentScope.OvenNavContent(
    navController: NavHostController,
    appState: AppState,
    favoriteEditViewModel: FavoriteEditViewModel?,
) {
    val entry = navController.currentBackStackEntry ?: return
    ApplianceNavContent(navController, appState, favoriteEditViewModel)
        .invoke(this, entry, currentComposer, 0)
}
