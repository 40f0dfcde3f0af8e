package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.appliance.nav2.ComposableRouteHandler

// An appliance destination's screen chosen from the route of the current back stack entry; the
// route's name is paired with the screen of the like name in ComposableRouteHandler,
// or with the view model of the like name that the screen takes: the hood's fan speed
// (HoodFanSpeedViewModel), automatic fan speed (HoodAutoFanSpeedViewModel), auto breeze
// (HoodAutoBreezeViewModel), fan timer (the hood timer's SessionViewModel) and light
// (LightViewModel); the hob's timer (the fan timer's FanViewModel, whose screen sets a timer) and its
// edited timer (the hob's TimerViewModel over HobManager, whose screen counts the running timer
// down); the hood's odor filter tab (HoodEvsaTecViewModel) and its
// recirculation menu (HoodEvsaTecRecirculationViewModel). The hob's fan speed has no screen in
// ComposableRouteHandler: it shows app.navigation4.HobFanSpeedScreen. Routes with no like screen
// show the appliance options.
@Composable
fun AnimatedContentScope.RouteScreenContent(navController: NavHostController) {
    val entry = navController.currentBackStackEntry ?: return
    val route = entry.destination.route.orEmpty()
    // The oven's timer (dorraLio.DorraLioViewModel) has no screen in ComposableRouteHandler: it shows dorraLio.DorraLioScreen.
    if (route.startsWith("dorraLio")) {
        dorraLio.DorraLioScreen(navController)
        return
    }
    if (route.startsWith("hobFanSpeed")) {
        entry.arguments?.getString("applianceId")?.let { app.navigation4.HobFanSpeedScreen(navController, it) }
        return
    }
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
    route.startsWith("hoodAutoBreeze") -> 4
    route.startsWith("hoodAutoFanSpeed") -> 5
    route.startsWith("hoodFanSpeed") -> 12
    route.startsWith("hoodFanTimer") -> 10
    route.startsWith("hoodLight") -> 17
    route.startsWith("hobTimer") -> 9
    route.startsWith("hobEditTimer") -> 8
    route.startsWith("HoodEvsaTecTab") -> 15
    route.startsWith("HoodEvsaTecRecirculation") -> 16
    route.startsWith("hoodFilterGuide") -> 14
    route.startsWith("hoodFilter") -> 13
    else -> 0
}
