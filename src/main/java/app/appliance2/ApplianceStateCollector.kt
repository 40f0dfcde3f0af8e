/*
 * Watches the analytics source's state flow and reloads products when the selected code changes.
 * The flow is wrapped in CookingFlowSwitch and then MappedFlow, both with kind 3, and consecutive
 * equal values are dropped. collectLatest passes each remaining value to SelectedApplianceWatcher
 * and cancels a still-running handler when a newer value arrives.
 */
package app.appliance2

import app.zallemex.CookingFlowSwitch
import app.flowmapping.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.appliance2.source

class ApplianceStateCollector(
    val owner: ProductsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The form the view model's Java constructor builds (with the compiled lambda's completion, unused). */
    constructor(owner: ProductsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceStateFlow = owner.analytics.source
            .stateFlow
            .asStateFlow()

        val switchedFlow = CookingFlowSwitch(sourceStateFlow, 3)

        val flow = MappedFlow(switchedFlow, 3)

        val selectedApplianceWatcher = SelectedApplianceWatcher(
           owner = owner
        )

        // invoke stays suspended here for as long as the upstream flow keeps emitting.
        flow
            .distinctUntilChanged()
            .collectLatest(selectedApplianceWatcher)
    }
}
