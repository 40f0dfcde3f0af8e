package app.ui11

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.care.debugmenu.AppState

// The expanded cold-storage destination: the cold storage screen of RouteContent.
@Composable
fun ApplianceNavigationRoutes(
    actionHandler: Any?,
    appState: AppState,
    navController: NavHostController,
) {
    FridgeRouteContent(actionHandler = actionHandler, navController = navController)
}
