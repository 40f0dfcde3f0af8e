/*
 * Emits exactly one saved-network event, chosen by the category of the appliance in the setup
 * state.
 */
package app.flow7

import app.appliance.model2.ApplianceCategory
import app.setup2.SavedNetworkSelected
import app.setup2.SavedNetworkUnselected
import app.setup2.SetupState2 as SetupState
import kotlinx.coroutines.flow.FlowCollector
import app.setup2.SavedNetworkSelected.instance as SavedNetworkSelected

class SavedNetworkCollector(
    private val state: SetupState,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        val appliance = state.appliance
        // Only LEGACY_WELLBEING appliances get SavedNetworkSelected; every other category gets
        // SavedNetworkUnselected.
        if (appliance.category == ApplianceCategory.LEGACY_WELLBEING) {
            flowCollector.emit(SavedNetworkSelected)
        } else {
            flowCollector.emit(SavedNetworkUnselected)
        }
    }
}
