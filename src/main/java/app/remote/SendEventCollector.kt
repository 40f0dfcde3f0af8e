package app.remote

import app.appliance2.ReducerDispatcher
import app.dispatch.ErrorHandlerContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal suspend fun MainViewModel.collectSendEvents() {
    emitEvent(ReducerDispatcher(28))
    // Appliance updates go through catch with an error continuation before reaching the
    // collector.
    @Suppress("UNCHECKED_CAST")
    applianceStateSource.observeAppliance(sourceId, false).catch(
        ErrorHandlerContinuation(this, null, 4) as suspend FlowCollector<Nothing>.(Throwable) -> Unit,
    ).collect(RoutineListState(this, 0))
}
