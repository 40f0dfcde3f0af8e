package app.zallemex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The combining flows of the suggested-settings view model (the shape WelveViaViewModel2 builds,
 * beside [FlowCoroutine]'s callbacks): kind 2 combines its source flows into the list of their
 * latest values (in the array's order); kind 3 hands the combined state on as it comes.
 */
class FlowCoroutine2 private constructor(
    val kind: Int,
    private val sources: List<Flow<*>>,
    private val owner: WelveViaViewModel2,
) : Flow<Any?> {

    constructor(kind: Int, sources: Array<Flow<*>>, owner: WelveViaViewModel2) : this(kind, sources.toList(), owner)

    constructor(kind: Int, source: Flow<Any?>, owner: WelveViaViewModel2) : this(kind, listOf(source), owner)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> combine(sources) { values -> values.toList() }.collect(collector)
            else -> sources.first().collect { collector.emit(it) }
        }
    }
}
