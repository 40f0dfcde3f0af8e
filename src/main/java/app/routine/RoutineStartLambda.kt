/*
 * Starts a routine by passing the repository the config and origin of the incoming action, cast to
 * CommandSource, along with the effect sink; the collector receives nothing here.
 */
package app.routine

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect

class RoutineStartLambda(
    private val routineRef: Action2,
    private val state: RoutineStartState,
    private val effectSink: MutableSharedFlow<CareStoreEffect>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        state.repository.startRoutine(
            (routineRef as CommandSource).config,
            (routineRef as CommandSource).origin,
            effectSink
        )
    }
}
