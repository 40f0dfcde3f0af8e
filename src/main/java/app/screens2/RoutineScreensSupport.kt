package app.screens2

import app.analytics.AnalyticsEvent
import app.analytics4.FavouritesTracker
import app.ui11.coreState
import app.snackbar.SnackbarController
import app.ui11.SnackbarHost as Ui11SnackbarHost

// What RoutineScreens.kt reads of the analytics events and the favourites tracker under the names
// it gives them.

/** The event [eventId] with the parameters [params]. */
fun AnalyticsEvent(eventId: String, params: Map<String, *>): AnalyticsEvent = AnalyticsEvent(eventId, params)

/** [params] with [key] set to [value]. */
fun addParam(key: String, value: String, params: Map<String, String>): Map<String, String> = params + (key to value)

/** The event of viewing the favourites (the tracker's favourites event). */
val FavouritesTracker.viewFavouritesEvent: String
    get() = favouritesEvent

/** The event of putting the suggestion off ("later": the tracker's no-thanks event). */
val FavouritesTracker.tapLaterEvent: String
    get() = noThanksSuggestEvent

/** The message the screen is to show once ([app.uievent.UiEventViewModel.currentMessage]). */
fun app.uievent.UiEventViewModel.showMessage(): app.uievent.ShowMessage = currentMessage()

/** Where the message to show is held (the name the routine screens give [app.uievent.UiEventViewModel.messageState]). */
val app.uievent.UiEventViewModel.settingsState: androidx.compose.runtime.MutableState<app.uievent.ShowMessage>
    get() = messageState

/** The navigation the screen is to make once ([app.uievent.UiEventViewModel.currentNavigation]). */
fun app.uievent.UiEventViewModel.navigation(): app.uievent.NavigateTo = currentNavigation()

/** Where the navigation to make is held (the name the routine screens give [app.uievent.UiEventViewModel.navigationState]). */
val app.uievent.UiEventViewModel.navigateState: androidx.compose.runtime.MutableState<app.uievent.NavigateTo>
    get() = navigationState

/** Shows [message] in the snackbar style of [level] (the snackbar styles are the log levels). */
fun app.snackbar.SnackbarController.showSnackbar(level: app.animation.LogLevel2, message: String) =
    showSnackbar(type = level, message = message)

/** The core slice of the app store's state (the name the routine screens give [app.ui11.coreState]). */
val app.wellbeing.reducer.State.core: app.state.CoreState
    get() = coreState

/** The appliances of the core state (the name the routine screens give [app.state.CoreState.applianceListState]). */
val app.state.CoreState.applianceList: app.websocket.ApplianceListState
    get() = applianceListState

/** The snackbar host of [controller] (its host state). */
@androidx.compose.runtime.Composable
fun SnackbarHost(controller: app.snackbar.SnackbarController) = Ui11SnackbarHost(hostState = controller.snackbarHostState)

/**
 * The snackbar controller of the screens below; where no screen provides one, a controller with a
 * host state of its own (shown where a screen draws its [SnackbarHost]).
 */
val LocalSnackbarController = androidx.compose.runtime.staticCompositionLocalOf<SnackbarController> {
    SnackbarController(null, androidx.compose.material3.SnackbarHostState())
}
