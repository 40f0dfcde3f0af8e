package app.ui11

import androidx.compose.runtime.Composable
import app.care.debugmenu.AppState
import app.provisioning3.AccountError
import app.wellbeing.reducer.State

/** The account alert dialog for the store's [state] (the app's state). */
@Composable
fun AccountDeletionDialog(
    state: State,
    confirmAction: (AccountError?) -> Unit,
    dismissAction: (AccountError?) -> Unit = {},
) {
    LandingScreens.AccountDeletionDialog(state as AppState, confirmAction, dismissAction)
}

/** The route of a titled destination: its id. */
val app.common.model.TitledItem.routeId: String
    get() = id.orEmpty()

/** The id of the appliance, under the name the routes give it. */
val app.appliance15.OcpAppliance.applianceId: String
    get() = id

/** The host of the snackbars a snackbar controller shows, as an overlay over the screen. */
@Composable
fun SnackbarOverlay(modifier: androidx.compose.ui.Modifier, hostState: androidx.compose.material3.SnackbarHostState) {
    app.snackbar.AppSnackbarHost(hostState, modifier)
}

/** The host state of the controller's snackbars. */
val app.snackbar.SnackbarController.hostState: androidx.compose.material3.SnackbarHostState
    get() = snackbarHostState

/** Tracks the screen of [route] as shown (a screen_view event named by the route). */
fun app.connectivity2.TrackingDispatcher.trackScreenView(route: String) {
    track(app.analytics.AnalyticsEvent("screen_view", mapOf("screen_name" to route, "screen_class" to route)))
}
