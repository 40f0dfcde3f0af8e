/*
 * Handles a fan-speed change for a dehumidifier. It finds the appliance by id in the shared app
 * state, sends the combined current and requested setting through the controller's command sender,
 * and then emits an UpdateApplianceFromModel carrying that setting. The model update is emitted
 * only after the send call returns, and no busy flag is taken.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.appliance32.ApplianceActionController as ApplianceController
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.ApplianceMode2
import wellbeing.MelroZa
import wellbeing.WellbeingDehumidifier

class ApplianceModeUpdateJob(
    private val action: Action2,
    private val stateHolder: AppState,
    private val controller: ApplianceController,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        // The action must be an UpdateFanSpeedSetting, or this cast throws a ClassCastException.
        val request = action as UpdateFanSpeedSetting
        val appliance =
            stateHolder.coreState.capabilities.appliances
                ?.firstOrNull { it.id == request.applianceId }
                ?: return
        val dehumidifier = appliance as? WellbeingDehumidifier ?: return
        // NotSet means no change was requested, so the job returns before any progress callback is
        // made.
        if (request.fanSpeedSetting == ApplianceMode2.NotSet) return
        request.progress(true)
        // MelroZa.of takes both the existing and the requested setting. The same result is sent to
        // the appliance and written into the copied model.
        val status = MelroZa.of(dehumidifier.fanSpeedSetting, request.fanSpeedSetting)
        controller.commandSender.sendFanSpeed(dehumidifier, status)
        request.progress(false)
        flow.emit(UpdateApplianceFromModel(dehumidifier.copy(fanSpeedSetting = status)))
    }
}
