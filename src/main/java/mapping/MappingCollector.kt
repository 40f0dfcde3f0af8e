package mapping

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged collector that app.zallemex.CookingFlowSwitch wraps its downstream [collector] in
 * (kinds 5 to 8); [kind] is the number the compiled code gives each call site. As the tree's
 * app.coroutine3.ResumeDispatcher, every kind hands each value on to the downstream collector as it
 * comes: no file says what a kind would pick out of the state.
 */
class MappingCollector(val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
