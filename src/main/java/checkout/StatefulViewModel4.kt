package checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.ScreenMessage
import app.setup2.ApplianceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model shape of the appliance timer screen (app.timer3.TimerViewModel), beside
 * [StatefulViewModel], [StatefulViewModel2] and [StatefulViewModel3]: built with
 * its first state and the appliance state it works for, it keeps the screen's message
 * ([messageState]) and takes its state changes as events ([dispatch]).
 */
abstract class StatefulViewModel4<S>(
    initialState: S,
    val appliance: ApplianceState,
) : ViewModel() {
    val stateFlow: MutableStateFlow<S> = MutableStateFlow(initialState)

    /** The screen state, for the screen to collect. */
    val state: StateFlow<S> = stateFlow.asStateFlow()

    /** The message the screen shows. */
    val messageState: MutableStateFlow<ScreenMessage> = MutableStateFlow(ScreenMessage())

    /** The screen state now. */
    fun currentState(): S = stateFlow.value

    /** Replaces the screen state by [transform] of it. */
    fun updateState(transform: (S) -> S) {
        stateFlow.update(transform)
    }

    /** Hands [event] to the screen state: an event that is a function of the state gives the next state. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(event: Any) {
        if (event is Function1<*, *>) {
            stateFlow.update { (event as (S) -> S)(it) }
        }
    }

    /** Runs [block] in the view model's scope. */
    fun launchInScope(block: suspend (CoroutineScope) -> Unit): Job =
        viewModelScope.launch { block(this) }

    companion object {
        /** Runs [block] in [viewModel]'s scope (the static form its callers use). */
        fun launch(viewModel: StatefulViewModel4<*>, block: suspend (CoroutineScope) -> Unit): Job =
            viewModel.launchInScope(block)
    }
}
