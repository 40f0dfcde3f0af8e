package app.zallemex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import welvevia.WelveViaChildNode

/**
 * One upstream mapped by kind: kind 0 gives the child nodes of each program node (an empty list
 * without a node); any other kind hands the values on unchanged.
 */
class MappedFlow(
    private val upstream: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.map { (it as? WelveViaChildNode)?.children ?: emptyList<WelveViaChildNode>() }.collect(collector)
            else -> upstream.collect(collector)
        }
    }
}
