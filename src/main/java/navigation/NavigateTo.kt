package navigation

import androidx.navigation.NavController

/** Navigates to [route], with no options (the library's navigate(route)). */
fun NavController.navigateTo(route: String) = navigate(route)
