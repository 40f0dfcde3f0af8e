package app.pages

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitting RoutineListState makes the reducer switch into the loading state.
 */
private suspend fun FlowCollector<Any>.emitReminderAction() {
    emit(RoutineListState)
}

/** The routine reminder dispatcher's flow block (kind 2, an item list update) that emits [RoutineListState]. */
class EmitReminderActionContinuation(arity: Int, completion: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitReminderAction()
    }
}
