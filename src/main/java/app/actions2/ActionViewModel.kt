package app.actions2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import app.floorplan.DeleteMapCommand
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.connectivity2.DatadogLogger as CellularParser
import app.connectivity2.TrackingMarker as ConnectivityMonitor
import app.connectivity2.ScheduledWorkHolder
import app.wellbeing.reducer.CareStoreEffect
import app.wellbeing.reducer.State
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ActionViewModel(

    val dispatcher: FlowViewModel,
    val fetcher: ScheduledWorkHolder,
    provider: CellularParser,
    val requestSource: ConnectivityMonitor) : ViewModel() {

    /**
     * Each call starts a new refresh; overlapping calls are not merged.
     */
    fun launchRequest() {
        viewModelScope.launch(block = CollectRequestsCoroutine(this))
    }

    /**
     * Hands a UI action over to the dispatcher.
     */
    fun onAction(action: CareStoreEffect) {
        // Runs synchronously on the caller's thread; any asynchronous work belongs to the
        // dispatcher.
        dispatcher.dispatch(action)
    }

    /** Hands a store action (the sign-in form's [credentials.SignInSubmitted] ...) over to the dispatcher. */
    fun onAction(action: app.wellbeing.reducer.Action2) {
        dispatcher.dispatch(action)
    }

    /** The app store; the same object as [dispatcher], under the name the screens use. */
    @JvmField
    val store: FlowViewModel = dispatcher

    /** The app store; the same object as [dispatcher], under the name the screens use. */
    @JvmField
    val actionHandler: FlowViewModel = dispatcher

    /** The app store; the same object as [dispatcher], under the name the screens use. */
    @JvmField
    val flowViewModel: FlowViewModel = dispatcher

    /** The store's state, for the screens to collect. */
    val state: StateFlow<State>
        get() = dispatcher.state

    /** The app store as the action bus the screens collect events from; the same object as [dispatcher]. */
    @JvmField
    val bus: FlowViewModel = dispatcher

    /** The app store; the same object as [dispatcher], under the name the screens use. */
    @JvmField
    val appStore: FlowViewModel = dispatcher

    /** The store's state (the same as [state]), under the name the screens use. */
    val appState: StateFlow<State>
        get() = dispatcher.state

    /** Hands [action] (a store action, or an effect for the screens) to the store. */
    fun dispatch(action: Any) {
        dispatcher.dispatch(action)
    }

    /** Hands a store [command] to the store (the form the robot screens call, naming it a command). */
    fun dispatch(command: app.wellbeing.reducer.Action) {
        dispatcher.dispatch(command)
    }

    /**
     * Handles one event from the store for a screen: a snackbar message is shown with
     * [snackbarController]; other events are not the screen's.
     */
    fun onEvent(event: Any, snackbarController: SnackbarController, languageService: LabelResolver) {
        if (event is SnackbarMessage) snackbarController.show(event)
    }

    /**
     * Hands a screen's event (app.compose4.ViewModelEventCallback: an entry flagged, a robot
     * setting changed, the screen started) over to the store, like [dispatch].
     */
    fun onEvent(event: app.wellbeing.reducer.Action2) {
        dispatcher.dispatch(event)
    }

    /**
     * Collects the store's events for the map editor until the screen leaves: a map delete
     * ([DeleteMapCommand]) ends [isDeleting] and runs [onDeleteMap]; snackbar messages are shown
     * with [snackbarController].
     */
    suspend fun handleMapEditEvents(
        onDeleteMap: () -> Unit,
        isDeleting: MutableState<Boolean>,
        snackbarController: SnackbarController,
        languageService: LabelResolver,
    ) {
        dispatcher.events.collect { event ->
            if (event is DeleteMapCommand) {
                isDeleting.value = false
                onDeleteMap()
            } else {
                onEvent(event, snackbarController, languageService)
            }
        }
    }
}
