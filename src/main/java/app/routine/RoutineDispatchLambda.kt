/*
 * Routes a settings action to either routine creation or routine update, depending on the mode
 * held in the routines state. Both paths get the app state, the action cast to SettingsState, the
 * collector and the effect sink.
 */
package app.routine

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect

class RoutineDispatchLambda(
    private val routine: AppState,
    private val store: RoutineStartState,
    private val routineRef: Action2,
    private val effectSink: MutableSharedFlow<CareStoreEffect>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The ordinal of the current routine mode selects the handler
        when (routine.routinesState.mode.ordinal) {
            // Ordinal 0 creates and ordinal 1 updates; any other ordinal throws, so a new mode
            // constant needs its own branch here.
            0 -> {
                store.routineCreator
                    .createRoutine(routine, routineRef as SettingsState, collector, effectSink)
            }
            1 -> {
                store.repository
                    .updateRoutine(routine, routineRef as SettingsState, collector, effectSink)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
