/*
 * Hands the app state, the action cast to ModifyRoutineAction and the collector to the
 * repository's modifyRoutine; this class emits nothing itself.
 */
package app.routine

import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2

class RoutineCollectLambda(
    private val store: RoutineStartState,
    private val routine: AppState,
    private val routineRef: Action2,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        store.repository
            .modifyRoutine(routine, routineRef as ModifyRoutineAction, collector)
    }
}
