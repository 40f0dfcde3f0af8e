package app.pelrovo.ui2

import androidx.lifecycle.viewModelScope
import app.connectivity2.DatadogLogger
import app.screen.NavigationEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import state.ViewState

/** The scan screen's logger (its DatadogLogger), under the name its callbacks log by. */
internal val PelrovoScanViewModel.tracker: DatadogLogger
    get() = dispatcher

/** The scan screen's state now. */
internal fun PelrovoScanViewModel.currentState(): ViewState = state.value as ViewState

/** The flow the scan screen's one-off events go out on. */
@Suppress("UNCHECKED_CAST")
internal val PelrovoScanViewModel.events: MutableSharedFlow<Any?>
    get() = sideEffects as MutableSharedFlow<Any?>

/** Sends the navigation [event] out on [events], from the view model's scope. */
internal fun PelrovoScanViewModel.emitEvent(event: NavigationEvent, events: MutableSharedFlow<Any?>) {
    viewModelScope.launch { events.emit(event) }
}
