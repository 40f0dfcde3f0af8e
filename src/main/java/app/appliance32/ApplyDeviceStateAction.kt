/*
 * Sends a target humidity to a dehumidifier, then emits a copy of the appliance that carries that
 * value.
 */
package app.appliance32

import app.appliance32.ApplianceActionController as ApplianceController
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.WellbeingDehumidifier

class ApplyDeviceStateAction(
    private val action: SetTargetHumidity,
    private val projector: AppState,
    private val controller: ApplianceController,
) {
    suspend fun invoke(emitter: FlowCollector<Action2>) {
        val appliance = (projector.coreState.coreState.appliances?.find { it.id == action.applianceId }
            as? WellbeingDehumidifier)
            ?: return
        action.progress(true)
        controller.commandSender.sendTargetHumidity(appliance, action.targetHumidity)
        action.progress(false)
        // Unlike the swing and UI light actions, the model changes only after the send call
        // returns, and no busy flag guards it.
        emitter.emit(UpdateApplianceFromModel(appliance.copy(targetHumidity = action.targetHumidity)))
    }
}
