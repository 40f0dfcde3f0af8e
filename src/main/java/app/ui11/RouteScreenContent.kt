package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.appliance.nav2.ComposableRouteHandler

// An appliance destination's screen chosen from the route of the current back stack entry; the
// route's name is paired with the screen of the like name in ComposableRouteHandler (CYCLE.md
// ruling 2). Routes with no like screen show the appliance options.
@Composable
fun AnimatedContentScope.RouteScreenContent(navController: NavHostController) {
    val entry = navController.currentBackStackEntry ?: return
    val route = entry.destination.route.orEmpty()
    ComposableRouteHandler(navController, routeIdFor(route)).invoke(this, entry, currentComposer, 0)
}

internal fun routeIdFor(route: String): Int = when {
    route.startsWith("ovenPrograms") -> 6
    route.startsWith("ovenTemperaturePicker") -> 11
    route.startsWith("ovenPowerLevelPicker") -> 19
    route.startsWith("calleTecTemperaturePicker") -> 21
    route.startsWith("fenixCalleTecTemperaturePicker") -> 20
    route.startsWith("hobFilterGuide") -> 1
    route.startsWith("hobFilter") -> 2
    route.startsWith("HobApplianceSounds") -> 3
    route.startsWith("HoodApplianceSound") -> 3
    route.startsWith("hoodAutoBreeze") -> 5
    route.startsWith("hoodAutoFanSpeed") -> 12
    route.startsWith("hoodFilterGuide") -> 14
    route.startsWith("hoodFilter") -> 13
    else -> 0
}
