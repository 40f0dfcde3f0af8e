package flows

import app.producer.BaseFlowProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The meatball menu flow of the wellbeing ([kind] 7, app.producer.SchedulingProducer) and taste
 * ([kind] 6, app.producer.SwitchableProducer) appliances: for each value of [source] (the
 * producer's flow switch over the app state) it gives the menu groups that the producer adds, as a
 * list (app.meatball's toGroups keeps the MeatballGroup entries of it). These producers add no
 * group of their own, unlike the care handlers of app.flow5 (no file gives one), so each list is
 * empty: the same as SwitchableProducer's mode 0, given again on every change of the state. The
 * [holder] of the menu's shared options and the [producer] are kept for the call site.
 */
class ProducerFlow(
    private val source: Flow<Any?>,
    val holder: Any?,
    val producer: BaseFlowProducer,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { _ ->
            collector.emit(emptyList<Any?>())
        }
    }
}
