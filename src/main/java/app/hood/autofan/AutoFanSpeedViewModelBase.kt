package app.hood.autofan

import app.analytics.AnalyticsTracker
import app.snackbar.SnackbarType
import checkout.StatefulViewModel3
import kotlinx.coroutines.flow.MutableStateFlow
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
 * StatefulViewModel): typed by its actions [A], screen state [S] and one-off
 * events [E]; it keeps the state, the snackbar side effects and the event stream, and takes what
 * the appliance flow emits through [dispatch]. State and events are [StatefulViewModel3]'s.
 */
abstract class AutoFanSpeedViewModelBase<A, S, E>(
    initialState: S,
    analyticsTracker: AnalyticsTracker,
) : StatefulViewModel3<S, E>(initialState, analyticsTracker) {
    val sideEffects: MutableStateFlow<AutoFanSpeedSideEffects> = MutableStateFlow(AutoFanSpeedSideEffects())

    fun updateSideEffects(transform: (AutoFanSpeedSideEffects) -> AutoFanSpeedSideEffects) {
        sideEffects.update(transform)
    }

    /** Hands an action (or an appliance update) to [reduce] and keeps the state it gives. */
    fun dispatch(action: Any?) {
        stateFlow.update { reduce(it, action) }
    }

    /** Hands a screen action to [reduce] (the same path as [dispatch]). */
    fun send(action: A) {
        dispatch(action)
    }

    /** The next state for [action]; the state stays as it is for anything a view model does not handle. */
    protected open fun reduce(state: S, action: Any?): S = state
}
