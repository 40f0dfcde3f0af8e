package checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A screen state that works out its next state from a store action itself (the view models built
 * on [StatefulViewModel2] hand every action to it).
 */
interface ActionReducer<S> {
    fun reduce(action: Any): S
}

/**
 * The one-off message a screen shows (a snackbar): whether it shows, its [messageType] and its
 * [text].
 */
data class SideEffectState<E>(
    val show: Boolean = false,
    val messageType: E? = null,
    val text: String = "",
) {
    /** The text, under the name the screens read it by. */
    val message: String get() = text
}

/**
 * The view model shape whose screen state [S] reduces store actions itself and whose one-off
 * messages are typed by [E] (the shape that the hood sound settings use, beside [StatefulViewModel]).
 */
abstract class StatefulViewModel2<S, E>(
    hoodState: S,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    private val initialState: S = hoodState
    private val stateFlow = MutableStateFlow(hoodState)
    private val sideEffectState = MutableStateFlow(SideEffectState<E>())

    /** The screen state, for the screen to collect. */
    val state: StateFlow<S> = stateFlow.asStateFlow()

    /** The message to show, for the screen to collect. */
    val sideEffectFlow: StateFlow<SideEffectState<E>> = sideEffectState.asStateFlow()

    /** The screen state now. */
    val currentState: S get() = stateFlow.value

    /** Hands [action] to the state, which reduces it (a state that reduces nothing stays as it is). */
    @Suppress("UNCHECKED_CAST")
    fun updateState(action: Any) {
        stateFlow.update { state -> if (state is ActionReducer<*>) (state as ActionReducer<S>).reduce(action) else state }
    }

    /** Replaces the screen state by [transform] of it. */
    fun updateState(transform: (S) -> S) {
        stateFlow.update(transform)
    }

    /** Shows a message of type [newValue], its content set by [transform]. */
    fun updateSideEffectState(newValue: E, transform: SideEffectState<E>.() -> SideEffectState<E>) {
        sideEffectState.update { it.copy(show = true, messageType = newValue).transform() }
    }

    /** Back to the state the view model started with, with no message showing. */
    fun resetState() {
        stateFlow.value = initialState
        sideEffectState.value = SideEffectState()
    }

    /** Runs [block] in [viewModel]'s scope. */
    fun launchInScope(viewModel: StatefulViewModel2<*, *>, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}
