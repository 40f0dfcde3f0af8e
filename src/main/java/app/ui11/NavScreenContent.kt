package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.feed.ui.ScreenContent

// A destination's screen chosen from the route of the current back stack entry; the route's name
// is paired with the screen of the same name in ScreenContent (CYCLE.md ruling 2).
@Composable
fun NavScreenContent(navController: NavHostController) {
    val entry = navController.currentBackStackEntry ?: return
    val route = entry.destination.route.orEmpty()
    ScreenContent(navController, screenIndexFor(route)).invoke(Unit, entry, currentComposer, 0)
}

internal fun screenIndexFor(route: String): Int = when {
    route.startsWith("ovenChangeWaterHardness") -> 26
    route.startsWith("norteRex") -> 7
    route.startsWith("recipeDetails") -> 12
    route.startsWith("learnMoreViewRoute") -> 8
    route.startsWith("welveViaNotAvailable") -> 9
    route.startsWith("welveViaInto") -> 10
    route.startsWith("assistedFoodProbeProteinTypes") -> 14
    route.startsWith("assistedFoodProbeProgramSelection") -> 15
    route.startsWith("assistedFoodProbeRunningProgram") -> 17
    route.startsWith("recipeOptimizerSettings") -> 18
    route.startsWith("optimizedRecipe") -> 19
    route.startsWith("welveViaCategories") -> 20
    route.startsWith("assistedCookingV2ProgramsList") -> 21
    route.startsWith("welveViaLoadSettings") -> 23
    route.startsWith("welveViaSuggestedSettings") -> 25
    route.startsWith("welveViaOptionsSelection") -> 29
    route.startsWith("welveVia") -> 13
    route.startsWith("delayedStart") -> 6
    route.startsWith("recipeLibrary") -> 11
    else -> 25
}
