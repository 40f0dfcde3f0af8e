/*
 * Emits one LoadingEvent with false as its first value and the content of the incoming action,
 * which is cast to LoadingEvent, so any other action type fails the cast.
 */
package app.routine

import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2
import app.routine.LoadingEvent
import app.routine.LoadingEvent as ContentAction

class LocationFlowLambda(
    private val routineRef: Action2,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(
            LoadingEvent(
                false,
                (routineRef as ContentAction).content
            )
        )
    }
}
