package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.care.debugmenu.AppState
import app.navigation4.NavGraphLambda

// The expanded hob destination: NavGraphLambda's appliance screen (case 2) for the current back
// stack entry.
@Composable
fun HobNavContent(navController: NavHostController, appState: AppState) {
    val entry = navController.currentBackStackEntry ?: return
    NavGraphLambda(2, appState, navController).invoke(Unit, entry, currentComposer, 0)
}
