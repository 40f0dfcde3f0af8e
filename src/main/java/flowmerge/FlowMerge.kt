package flowmerge

import app.zallemex.FlowCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [first] and [second] combined (kotlinx combine): each time either emits,
 * after both have emitted once, [transform] makes one value of the pair. [transform] is the
 * caller's two-argument block: a [FlowCoroutine] (app.flow6.FlowFactory) or a plain two-argument
 * function; without one the pair itself is emitted. [kind] is the number the caller gives the call
 * site (3).
 */
class FlowMerge(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val transform: Any?,
    @Suppress("unused") private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(first, second) { a, b -> merge(a, b) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun merge(a: Any?, b: Any?): Any? = when (val block = transform) {
        is FlowCoroutine -> block(a, b)
        is Function2<*, *, *> -> (block as (Any?, Any?) -> Any?)(a, b)
        else -> a to b
    }
}
