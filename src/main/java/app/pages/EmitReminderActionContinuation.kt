package app.pages

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitting RoutineListState makes the reducer switch into the loading state.
 */
private suspend fun FlowCollector<Any>.emitReminderAction() {
    emit(RoutineListState)
}
