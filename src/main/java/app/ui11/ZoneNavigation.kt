package app.ui11

import androidx.navigation.NavController

/** Opens [route], with [args] as its path argument where there are any (ZoneComposables.openRoute). */
fun openZoneRoute(navController: NavController, route: String, args: String?) {
    navController.navigate(if (args.isNullOrEmpty()) route else "$route/$args")
}
