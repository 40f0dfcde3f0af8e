/*
 * Starts fridge services after capabilities load, emitting FridgeServicesStartup for each
 * Fridge-typed appliance that is also a FridgeAppliance, in list order. A null appliance list
 * emits nothing.
 */
package app.fridge.control

import app.actions.FridgeAction
import app.appliance.model.ApplianceType
import app.coldstorage.FridgeAppliance
import app.core2.LoadCapabilitiesDone
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BridgeResult>.fridgeCommandCollector(
    action: FridgeAction
) {
    // The action must be a LoadCapabilitiesDone; any other action makes this cast throw.
    val loadDone = action as LoadCapabilitiesDone
    val appliances = loadDone.appliances ?: return
    val fridges = appliances
        .filter { it.type == ApplianceType.Fridge }

    for (appliance in fridges) {
        if (appliance is FridgeAppliance) {
            emit(FridgeServicesStartup(appliance))
        }
    }
}
