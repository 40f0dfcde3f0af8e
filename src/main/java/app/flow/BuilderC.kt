package app.flow

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The flow of setup actions that [block] emits when collected (a setup handler's createFlow result). */
class BuilderC(private val block: suspend FlowCollector<Action2>.() -> Unit) : Flow<Action2> {
    override suspend fun collect(collector: FlowCollector<Action2>) = collector.block()
}
