package checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.status.ScreenStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model shape of the hood remote screen (app.remote.MainViewModel), beside
 * [StatefulViewModel] and [StatefulViewModel2]: its [state] is the screen state
 * itself, it keeps a status line ([statusFlow]) and sends one-off events of type [E] to the screen.
 * Its coroutines run on the analytics tracker's dispatcher, as [StatefulViewModel]'s mode 2 does.
 */
abstract class StatefulViewModel3<S, E>(
    initialState: S,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    val stateFlow: MutableStateFlow<S> = MutableStateFlow(initialState)

    /** The screen state, for the screen to collect. */
    val uiState: StateFlow<S> = stateFlow.asStateFlow()

    /** The screen state now. */
    val state: S get() = stateFlow.value

    /** The status line the screen shows (an error text, for one). */
    val statusFlow: MutableStateFlow<ScreenStatus> = MutableStateFlow(ScreenStatus())

    private val eventFlow = MutableSharedFlow<E>(extraBufferCapacity = 64)

    /** The one-off events for the screen. */
    val events: SharedFlow<E> = eventFlow.asSharedFlow()

    /** Replaces the screen state by [transform] of it. */
    fun updateState(transform: (S) -> S) {
        stateFlow.update(transform)
    }

    /** Sends [event] to the screen. */
    fun emitEvent(event: E) {
        if (!eventFlow.tryEmit(event)) {
            viewModelScope.launch(analyticsTracker.dispatcher) { eventFlow.emit(event) }
        }
    }

    /** Runs [block] with this view model, in its scope. */
    @Suppress("UNCHECKED_CAST")
    fun <V : StatefulViewModel3<S, E>> launchInScope(block: suspend (V) -> Unit): Job =
        viewModelScope.launch(analyticsTracker.dispatcher) { block(this@StatefulViewModel3 as V) }
}
