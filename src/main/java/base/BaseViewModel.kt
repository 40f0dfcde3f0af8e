package base

import app.config8.Dispatcher
import app.snackbar.SnackbarMessage
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's view model holding its state [S] (a [StatefulViewModel] running on the app's
 * dispatchers), under the names the screens built on it use: the state as [uiState], flows run
 * on the background dispatcher through [handleFlow], and snackbars sent as side effects.
 */
abstract class BaseViewModel<S>(
    initialState: S,
    dispatcher: Dispatcher,
) : StatefulViewModel<S>(initialState, dispatcher) {

    /** The current screen state, for the screen to collect. */
    val uiState: StateFlow<S>
        @JvmName("uiStateFlow") get() = getUiState()

    /** The flow, collected on the background dispatcher. */
    fun <T> handleFlow(flow: Flow<T>): Flow<T> = applyFlowContext(flow)

    /** Asks the screen to show the message in its snackbar. */
    fun showSnackbar(message: SnackbarMessage) = emitEvent(message)
}
