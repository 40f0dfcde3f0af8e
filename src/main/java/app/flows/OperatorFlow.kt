package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

/**
 * The first [count] values of [upstream] (kotlinx.coroutines' take(count), under the name of its
 * compiled operator class): collection ends once [count] values have been passed on.
 */
class OperatorFlow(
    private val upstream: Flow<Any?>,
    private val count: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.take(count).collect(collector)
    }
}
