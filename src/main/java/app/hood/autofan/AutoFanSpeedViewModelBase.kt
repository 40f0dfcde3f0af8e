package app.hood.autofan

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The snackbar the auto fan speed screen shows: whether it shows, its [snackBarTypeShown] and its
 * [snackBarMessage].
 */
data class AutoFanSpeedSideEffects(
    val isSnackBarShown: Boolean = false,
    val snackBarTypeShown: SnackbarType? = null,
    val snackBarMessage: String = "",
)

/**
 * The view model shape [HoodAutoFanSpeedViewModel] is written against (beside checkout's
 * StatefulViewModel, CYCLE.md ruling 3): typed by its actions [A], screen state [S] and one-off
 * events [E]; it keeps the state, the snackbar side effects and the event stream, and takes what
 * the appliance flow emits through [dispatch].
 */
abstract class AutoFanSpeedViewModelBase<A, S, E>(
    initialState: S,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    val stateFlow: MutableStateFlow<S> = MutableStateFlow(initialState)

    /** The screen state, for the screen to collect. */
    val uiState: StateFlow<S> = stateFlow.asStateFlow()

    /** The screen state now. */
    val state: S get() = stateFlow.value

    val sideEffects: MutableStateFlow<AutoFanSpeedSideEffects> = MutableStateFlow(AutoFanSpeedSideEffects())

    private val eventFlow = MutableSharedFlow<E>(extraBufferCapacity = 64)

    /** The one-off events for the screen. */
    val events: SharedFlow<E> = eventFlow.asSharedFlow()

    fun emitEvent(event: E) {
        eventFlow.tryEmit(event)
    }

    fun updateState(transform: (S) -> S) {
        stateFlow.update(transform)
    }

    fun updateSideEffects(transform: (AutoFanSpeedSideEffects) -> AutoFanSpeedSideEffects) {
        sideEffects.update(transform)
    }

    /** Hands an action (or an appliance update) to [reduce] and keeps the state it gives. */
    fun dispatch(action: Any?) {
        stateFlow.update { reduce(it, action) }
    }

    /** The next state for [action]; the state stays as it is for anything a view model does not handle. */
    protected open fun reduce(state: S, action: Any?): S = state
}
