package app.navigation

import androidx.navigation.NavController

/** Navigates the app's screens through its navigation controller. */
class AppNavigator(val navController: NavController) {
    /** Opens the screen of [route]. */
    fun navigateTo(route: String) {
        navController.navigate(route)
    }

    /** Goes back to the previous screen; false when there is none. */
    fun navigateUp(): Boolean = navController.navigateUp()
}
