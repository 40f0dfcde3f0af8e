package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.feed.ui.ScreenContent

// A destination's screen chosen from the route of the current back stack entry: ScreenContent's
// indices 6-25 follow the oven routes in the order ApplianceNavigation registers them (the routes
// registered twice share a screen: 15/16, 21/22, 23/24), the others pair by the screen's name.
// The food library's two routes show app.navigation9.DestinationComposer's
// kinds 28 (the library, its isFromPushNotification argument) and 29 (an item), which nothing
// else builds. The food probe's running program shows app.oven.viewmodel.AssistedFoodProbeRunningProgramScreen
// (ScreenContent's index 17 is a settings scaffold, not that screen). The assisted-cooking intro shows
// app.welvevia.intro.WelveViaIntroScreen (its view model's Get started; index 10's sheet has no action).
@Composable
fun NavScreenContent(navController: NavHostController) {
    val entry = navController.currentBackStackEntry ?: return
    val route = entry.destination.route.orEmpty()
    when {
        route.startsWith("foodLibraryList") -> app.navigation9.DestinationComposer(navController, 28).invoke(Unit, entry, currentComposer, 0)
        route.startsWith("foodLibraryItem") -> app.navigation9.DestinationComposer(navController, 29).invoke(Unit, entry, currentComposer, 0)
        route.startsWith("assistedFoodProbeRunningProgram") -> app.oven.viewmodel.AssistedFoodProbeRunningProgramScreen(navController)
        route.startsWith("welveViaInto") -> app.welvevia.intro.WelveViaIntroScreen(navController)
        else -> ScreenContent(navController, screenIndexFor(route)).invoke(Unit, entry, currentComposer, 0)
    }
}

internal fun screenIndexFor(route: String): Int = when {
    route.startsWith("ovenChangeWaterHardness") -> 26
    route.startsWith("norteRex") -> 7
    route.startsWith("recipeDetails") -> 12
    route.startsWith("recipeOptimizerUrl") -> 13
    route.startsWith("learnMoreViewRoute") -> 8
    route.startsWith("welveViaNotAvailable") -> 9
    route.startsWith("welveViaInto") -> 10
    route.startsWith("assistedFoodProbeProteinTypes") -> 14
    route.startsWith("assistedFoodProbeProgramSelection") -> 15
    route.startsWith("recipeOptimizerSettings") -> 18
    route.startsWith("optimizedRecipe") -> 19
    route.startsWith("welveViaCategories") -> 20
    route.startsWith("assistedCookingV2ProgramsList") -> 21
    route.startsWith("welveViaLoadSettings") -> 23
    route.startsWith("welveViaSuggestedSettings") -> 25
    route.startsWith("welveViaOptionsSelection") -> 29
    route.startsWith("delayedStart") -> 6
    route.startsWith("recipeLibrary") -> 11
    else -> 25
}
