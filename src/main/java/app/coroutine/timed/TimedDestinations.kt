@file:JvmName("TimedDestinations")

package app.coroutine.timed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.ui11.PollenModeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The nav graph's destination screens that ExpandedApplianceDestinations, PollenDestinations and
 * FilterCleaningDestinations (composable bodies in compiled form, Java) show by route index. A
 * destination whose screen no file gives fills the screen and shows nothing (placeholder); one
 * whose route lacks its appliance id shows nothing.
 */

@Composable
private fun EmptyDestination() {
    Box(modifier = Modifier.fillMaxSize())
}

private fun NavBackStackEntry.argument(name: String): String = arguments?.getString(name) ?: ""

/**
 * 0: pureA9 ({applianceId}), 1: wellA5A7 ({id}), 2: dehumidifier ({id}) expanded screens: the
 * purifiers' and the dehumidifier's remote screens of WellbeingDestinations.kt (the tree lacks
 * them).
 */
@Composable
fun ExpandedApplianceDestination(
    viewModel: ActionViewModel,
    navController: NavHostController,
    appState: AppState,
    index: Int,
    entry: NavBackStackEntry,
) {
    val applianceId = entry.argument(if (index == 0) "applianceId" else "id")
    if (applianceId.isBlank()) return
    when (index) {
        // A reading's tap opens its air quality detail for the A9, a DeviceStatusSource (WellbeingPurifier);
        // none for the A5/A7, whose model (WellbeingPurifierA5A7) is not one.
        0 -> PurifierRemoteScreen(applianceId, AirNerdNavigationLambda(navController, applianceId, 2), navController)
        1 -> PurifierRemoteScreen(applianceId, onOpenValue = null, navController = navController)
        // A reading's tap opens its air quality detail, as the purifier's expanded view does (AirNerdNavigationLambda).
        2 -> DehumidifierRemoteScreen(applianceId, AirNerdNavigationLambda(navController, applianceId, 2))
        else -> EmptyDestination()
    }
}

/**
 * The pollen routes (all "/{applianceId}"): 0 onboarding, 1 onboarding success, 2 the pollen mode
 * screen, 3 legend, 4 manage consent, 5 onboarding location. All but the legend
 * (app.ui11.PollenLegendScreen: the tree has none) and the location step (placeholder) are the
 * tree's; nothing opens 0, 1 and 5 (the pollen card hides until onboarding is done). Info snackbars go to [snackbarHostState], errors to
 * [snackbarHostStateError], launched in [coroutineScope].
 */
@Composable
fun PollenDestination(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    snackbarHostStateError: SnackbarHostState,
    index: Int,
    entry: NavBackStackEntry,
) {
    if (entry.argument("applianceId").isBlank()) return
    when (index) {
        // The tree's onboarding (app.ui11.NavHostContent: the pollen types and Next) and its success screen.
        0 -> app.ui11.NavHostContent(
            navController,
            { message -> coroutineScope.launch { snackbarHostState.showSnackbar(message) } },
            { message -> coroutineScope.launch { snackbarHostStateError.showSnackbar(message) } },
        )
        1 -> app.ui11.OnboardingScreen(
            navController,
            { message -> coroutineScope.launch { snackbarHostState.showSnackbar(message) } },
            { message -> coroutineScope.launch { snackbarHostStateError.showSnackbar(message) } },
        )
        2 -> PollenModeScreen(
            navController,
            { message -> coroutineScope.launch { snackbarHostState.showSnackbar(message) } },
            { message -> coroutineScope.launch { snackbarHostStateError.showSnackbar(message) } },
        )
        // The pollen mode screen's "manage consent" (the tree's app.ui11.ImageComposables.ManageConsentScreen).
        4 -> app.ui11.ImageComposables.ManageConsentScreen(
            navController,
            { message -> coroutineScope.launch { snackbarHostState.showSnackbar(message) } },
            { message -> coroutineScope.launch { snackbarHostStateError.showSnackbar(message) } },
        )
        3 -> app.ui11.PollenLegendScreen(navController)
        else -> EmptyDestination()
    }
}

/**
 * 0: "dehumidifierDustFilterViewRoute/{id}/{type}", 1: "dehumidifierDustFilterCleaningViewRoute/{id}/{type}".
 * No file gives these screens (placeholder).
 */
@Composable
fun FilterCleaningDestination(
    viewModel: ActionViewModel,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    index: Int,
    entry: NavBackStackEntry,
) {
    if (entry.argument("id").isBlank()) return
    EmptyDestination()
}
