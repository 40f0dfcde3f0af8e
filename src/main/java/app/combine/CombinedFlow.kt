package app.combine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The flow that combines two flows (kotlinx.coroutines' [combine]): each time either emits, once
 * both have emitted, [transform] gets the latest value of each and its result is emitted.
 *
 * [transform] is the suspending two-argument function in its compiled form (a suspend lambda
 * class); [kind] is the number the compiled code gives this flow class, kept as given.
 */
class CombinedFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
    val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val combined: Flow<Any?> =
        combine(first, second, transform as suspend (Any?, Any?) -> Any?)

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)
}
