@file:JvmName("NavigateToRoute")

package app.navigation

import androidx.navigation.NavController

/**
 * Opens the screen at [route] (a route string with its arguments filled in, such as
 * "feedExtended/<id>").
 */
fun NavController.navigateToRoute(route: String) {
    navigate(route)
}
