package app.appliance.ui3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that hands each value of a collected appliance or connectivity flow on to
 * [collector]; [kind] is the case number of the merged original (20 and 25 from
 * app.zallemex.SuspendDispatcher), and every kind forwards the value as it is.
 */
class ApplianceCollector(
    val collector: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
