package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import cleaning.ApplianceWrapper
import caldatia.applyApplianceTransformWithDefaults
import kotlinx.coroutines.flow.FlowCollector

private suspend fun ApplianceActionController.sendCardCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {

    // Self-clean changes only local card settings; no request is sent to the appliance.
    val action = action as SetSelfCleanAction
    val appliance = getAppliance(state, action.applianceId)
    val wrapper = appliance as? ApplianceWrapper ?: return
    flows.emit(
        UpdateApplianceFromModel(
            applyApplianceTransformWithDefaults(
                wrapper,
                cardSettings = { copy(selfClean = action.selfClean) }
            )
        )
    )
}
