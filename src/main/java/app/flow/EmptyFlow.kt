package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** The flow that emits nothing and completes at once: the answer to an action that needs no work. */
object EmptyFlow : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
