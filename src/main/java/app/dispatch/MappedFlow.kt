package app.dispatch

import app.brightness.HoodModel
import app.support.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The appliance stream of the hood remote screen mapped by [kind]: kinds 4 (page loading) and 5
 * (screen events) hand on the hood model of each value (a HoodModel, or the value of a Success
 * holding one) and drop the rest; other kinds hand on every value.
 */
class MappedFlow(
    private val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                4, 5 -> {
                    val hood = when (value) {
                        is HoodModel -> value
                        is Success<*> -> value.data as? HoodModel
                        else -> null
                    }
                    if (hood != null) collector.emit(hood)
                }
                else -> collector.emit(value)
            }
        }
    }
}
