/*
 * Emits a model update of the selected fridge, copied with isEnabled taken from config.enabled;
 * nothing is emitted when the floorplan is not a fridge.
 */
package app.fridge.control

import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector

class UpdateFridgeStateLambda(
    private val store: AppState,
    private val config: FridgeUpdateConfig,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val fridge = store.floorplanState as? FridgeAppliance ?: return
        val updatedFridge = fridge.copy(isEnabled = config.enabled)
        collector.emit(UpdateApplianceFromModel(updatedFridge))
    }
}
