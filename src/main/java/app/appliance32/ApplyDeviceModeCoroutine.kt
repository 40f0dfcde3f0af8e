/*
 * Sends a requested air mode to the matching dehumidifier and emits its model with that mode,
 * holding the action's callback at true while the command runs. Nothing happens when no
 * dehumidifier has the id or the mode is NotSet.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun CommandService.applyDeviceModeCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {
    val action = action as FeatureKey2
    val appliance = (state.coreState.appliancesHolder.appliances?.find { it.id == action.applianceId } as? WellbeingDehumidifier) ?: return
    if (action.mode == AirMode.NotSet) return
    action.callback.invoke(true)
    MelroZa.setStatusMode(appliance.operativeMode, action.mode)
    // Sleep reaches the device as Quiet, while the emitted model keeps Sleep.
    val mode = when (action.mode) {
        AirMode.Sleep -> AirMode.Quiet
        else -> action.mode
    }
    commandSender
        .sendOperativeMode(
            appliance, MelroZa(mode, mode)
        )
    action.callback.invoke(false)
    flows.emit(
        UpdateApplianceFromModel(
            appliance.copy(
                operativeMode = MelroZa(action.mode, action.mode)
            )
        )
    )
}
