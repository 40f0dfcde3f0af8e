package app.appliance.ui3

import app.routine.RoutineEvent
import app.routine2.RoutineEventMessage
import app.tasks.effects.RoutineActionsSideEffects
import kotlinx.coroutines.flow.FlowCollector

/**
 * The routine screen's effect collectors (powerModeCollectSuspend) over one channel: each hands
 * [collector] only the values of the kind it takes, by the call site's number [kind]: 1 the routine's
 * events (app.actions.ApplianceActionHandler's routine-event kind), 2 the routine's event messages,
 * 3 the routine actions' side effects (app.actions.SnackbarEventCollector kinds 3 and 4). Other
 * values are passed over.
 */
class CollectorAdapter(
    private val collector: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val takes = when (kind) {
            1 -> value is RoutineEvent
            2 -> value is RoutineEventMessage
            3 -> value is RoutineActionsSideEffects
            else -> true
        }
        if (takes) collector.emit(value)
    }
}
