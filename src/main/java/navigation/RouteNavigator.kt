package navigation

import androidx.navigation.NavController

/** Moves between the app's routes in [navController]. */
class RouteNavigator(val navController: NavController) {
    fun navigate(route: String) = navController.navigate(route)

    fun navigateBack() {
        navController.popBackStack()
    }
}
