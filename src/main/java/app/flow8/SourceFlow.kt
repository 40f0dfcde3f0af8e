package app.flow8

import app.loader.RecipeDetailsContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The recipe details that [source] emits (one result per collection), as a flow. */
class SourceFlow(private val source: RecipeDetailsContinuation) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(collector)
    }
}
