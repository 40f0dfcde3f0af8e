package app.appliance.ui3

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged downstream collector of the appliance flows (app.flow8.DelegatingCollector kinds 5 and
 * up): every kind hands each value on to [downstream] as it comes; [kind] is the call site's number.
 */
class UiCollector(
    private val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
