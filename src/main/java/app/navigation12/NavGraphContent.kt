package app.navigation12

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.navigation.NavDestinationContent as NavDestinationContentBody
import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope
import app.coroutine.timed.ApplianceScreenContent as ApplianceScreenContentBody
import app.coroutine.timed.ComposeDestinations as ComposeDestinationsBody
import app.coroutine.timed.ExpandedApplianceDestinations as ExpandedApplianceDestinationsBody
import app.coroutine.timed.FilterCleaningDestinations as FilterCleaningDestinationsBody
import app.coroutine.timed.MapEditDestinations as MapEditDestinationsBody
import app.coroutine.timed.PollenDestinations as PollenDestinationsBody
import app.coroutine.timed.RemoteScreenLambda as RemoteScreenLambdaBody
import app.coroutine.timed.ScreenContent as ScreenContentBody
import app.coroutine.timed.ScreenContentLambda as ScreenContentLambdaBody

/*
 * Adapter (not first-commit code): the nav graph in NavigationScreens.kt shows each destination by
 * calling its content class with the class's captured values, the route index and the back stack
 * entry. The content classes are composable bodies in compiled form (scope, entry, composer,
 * changed flags), which a Kotlin composable cannot call as a composable; these functions build the
 * body and run it with the current composer, the destination's animated scope and entry.
 */

@Suppress("UNCHECKED_CAST")
@Composable
private fun AnimatedContentScope.showBody(body: Any, entry: NavBackStackEntry) {
    (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, entry, currentComposer, 0)
}

@Composable
fun AnimatedContentScope.ComposeDestinations(
    viewModel: ActionViewModel, navController: NavHostController, index: Int, entry: NavBackStackEntry,
) = showBody(ComposeDestinationsBody(viewModel, navController, index), entry)

@Composable
fun AnimatedContentScope.ScreenContent(
    viewModel: ActionViewModel, navController: NavHostController, index: Int, entry: NavBackStackEntry,
) = showBody(ScreenContentBody(viewModel, navController, index), entry)

@Composable
fun AnimatedContentScope.NavDestinationContent(
    navController: NavHostController, index: Int, entry: NavBackStackEntry,
) = showBody(NavDestinationContentBody(navController, index), entry)

/**
 * Kind 0 is the Pure i9's expanded view ("appliance_card_expanded/rvcI9ExpandedViewRoute/{id}"): the
 * tree's robot expanded view (app.screens2 RobotExpandedView) of the robot [entry]'s id names, as the
 * store holds it (its state mapper, app.ac.VacuumStateUpdater, builds a cleaning.ApplianceWrapper);
 * its maps and history open from it (app.cleaning.ui.ExpandedViewRouteAction), its menu button opens the
 * appliance menu ("appliance_menu", with the tracking dispatcher the route is given). The body class's kind
 * 0 is the map editor of the route "rvcEditMapViewRoute/{mapId}/{applianceId}" (it reads those two
 * arguments), not this screen. Other kinds hand on to the body; the app state and the tracking
 * dispatcher are not read by it, which takes neither.
 */
@Composable
fun AnimatedContentScope.ApplianceScreenContent(
    viewModel: ActionViewModel, navController: NavHostController, appState: AppState,
    trackingDispatcher: TrackingDispatcher, editViewModel: FavoriteEditViewModel, index: Int,
    entry: NavBackStackEntry,
) {
    if (index != 0) return showBody(ApplianceScreenContentBody(viewModel, navController, editViewModel, index), entry)
    val id = entry.arguments?.getString("id").orEmpty()
    val robot = ((viewModel.store.state.value as? AppState)?.coreState?.applianceListState?.findAppliance(id)) as? cleaning.ApplianceWrapper
    val routeAction = androidx.compose.runtime.remember(robot) {
        app.cleaning.ui.ExpandedViewRouteAction(navController, robot, trackingDispatcher, app.analytics4.ExpandedViewAnalytics(), 0)
    }
    // Its meatball opens the appliance menu with the menu's analytics event (ApplianceRouteAction kind 0).
    val menu = androidx.compose.runtime.remember(navController, trackingDispatcher) {
        app.coroutine.timed.ApplianceRouteAction(trackingDispatcher, navController, 0)
    }
    app.screens2.RobotExpandedView(viewModel, navController, id, routeAction) { menu.invoke() }
}

/** The view model is the value the lambda kind captures. */
@Composable
fun AnimatedContentScope.ScreenContentLambda(viewModel: ActionViewModel, kind: Int, entry: NavBackStackEntry) =
    showBody(ScreenContentLambdaBody(kind, viewModel), entry)

@Composable
fun AnimatedContentScope.RemoteScreenLambda(
    viewModel: ActionViewModel, navController: NavHostController, appState: AppState,
    trackingDispatcher: TrackingDispatcher, index: Int, entry: NavBackStackEntry,
) = showBody(RemoteScreenLambdaBody(viewModel, navController, appState, trackingDispatcher, index), entry)

@Composable
fun AnimatedContentScope.MapEditDestinations(
    viewModel: ActionViewModel, navController: NavHostController, editViewModel: FavoriteEditViewModel,
    index: Int, entry: NavBackStackEntry,
) = showBody(MapEditDestinationsBody(viewModel, navController, editViewModel, index), entry)

@Composable
fun AnimatedContentScope.ExpandedApplianceDestinations(
    viewModel: ActionViewModel, navController: NavHostController, appState: AppState, index: Int,
    entry: NavBackStackEntry,
) = showBody(ExpandedApplianceDestinationsBody(viewModel, navController, appState, index), entry)

@Composable
fun AnimatedContentScope.PollenDestinations(
    navController: NavHostController, coroutineScope: CoroutineScope, snackbarHostState: SnackbarHostState,
    snackbarHostStateError: SnackbarHostState, index: Int, entry: NavBackStackEntry,
) = showBody(
    PollenDestinationsBody(navController, coroutineScope, snackbarHostState, snackbarHostStateError, index), entry,
)

@Composable
fun AnimatedContentScope.FilterCleaningDestinations(
    viewModel: ActionViewModel, navController: NavHostController, coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState, index: Int, entry: NavBackStackEntry,
) = showBody(FilterCleaningDestinationsBody(viewModel, navController, coroutineScope, snackbarHostState, index), entry)
