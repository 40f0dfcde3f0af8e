package app.remote

import app.appliance2.ReducerDispatcher
import app.dispatch.ErrorHandlerContinuation

internal suspend fun MainViewModel.collectSendEvents() {
    emitEvent(ReducerDispatcher(28))
    // Appliance updates go through aC.u_2 with an error continuation before reaching the
    // collector.
    aC.u_2(
        applianceStateSource.observeAppliance(sourceId, false),
        ErrorHandlerContinuation(this, null, 4),
    ).collect(RoutineListState(this, 0))
}
