/*
 * Fetches routines for the current migration environment, using the OCP step alone, or the
 * migrated step followed conditionally by the OCP step.
 */
package app.routine

import app.flow.CommandChannel2 as MutableSharedFlow
import app.care.debugmenu.AppState
import app.feed3.FeedAction
import app.wellbeing.reducer.Action2
import app.routine.StepCollector as FlowCollector

suspend fun FlowCollector<FeedAction>.migrateRoutine(
    state: MigrationDispatcher,
    store: AppState,
    action: Action2,
    actions: MutableSharedFlow<Action2>
) {
    // Smart-cast; any action that is not an ApplianceFlag throws ClassCastException here.
    action as ApplianceFlag

    when (store.routinesState.environment) {
        MigrationEnvironment.OCP -> state.ocpStep.fetchRoutines(store, action, this, actions)
        MigrationEnvironment.MIGRATED -> {
            state.migratedStep.fetchRoutines(store, action, this, actions)

            // The OCP fetch runs as well only while the routine is neither running nor cancelled.
            if(!store.routinesState.isRunning && !store.routinesState.isCancelled) {
                state.ocpStep.fetchRoutines(store, action, this, actions)
            }
        }
    }
}
