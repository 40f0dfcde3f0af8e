package app.flowops

import app.result.DataSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * One operator stage over [upstream], by [kind] (the kinds its callers build,
 * app.fan.control.ObserveFanTimerContinuation): kind 5 passes on the data of each successful
 * result (failures are skipped), kind 1 passes on the first value only and then ends the
 * collection. Any other kind passes every value on unchanged.
 */
class OperatorFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> upstream.filterIsInstance<DataSuccess>().map { it.data }.collect(collector)
            1 -> upstream.take(1).collect(collector)
            else -> upstream.collect(collector)
        }
    }
}
