package app.command

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The work that follows an action a handler does not take: an empty flow (app.wellbeing.reducer.Reducer). */
object NoOp : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
