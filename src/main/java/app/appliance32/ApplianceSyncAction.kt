/*
 * Sets a dehumidifier's vertical swing: the new value is emitted at once, the command is sent, and
 * the original model is re-emitted if the send fails. Non-dehumidifier appliances and a NotSet
 * value end the call before anything is emitted.
 */
package app.appliance32

import app.appliance32.ApplianceActionController as ApplianceController
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.appliance32.DehumidifierCopyTransform as ApplianceMapper
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.OnOffState
import wellbeing.WellbeingDehumidifier

class ApplianceSyncAction(
    private val action: UpdateVerticalSwing,
    private val projector: AppState,
    private val controller: ApplianceController,
) {
    suspend fun invoke(emitter: FlowCollector<Action2>) {
        val appliance = (projector.coreState.coreState.appliances?.find { it.id == action.applianceId }
            as? WellbeingDehumidifier)
            ?: return
        if (action.verticalSwing == OnOffState.NotSet) return
        // syncInProgress on the shared controller drops calls made while a send is still pending.
        if (controller.syncInProgress) return
        controller.syncInProgress = true
        val optimistic = ApplianceMapper.applyApplianceTransformWithDefaults(appliance) {
            copy(verticalSwing = action.verticalSwing)
        }
        emitter.emit(UpdateApplianceFromModel(optimistic))

        action.progress(true)
        val result = controller.commandSender.sendVerticalSwing(action.applianceId, action.verticalSwing)
        action.progress(false)
        if (!result.success) {
            // Rollback uses the snapshot read before the optimistic copy.
            emitter.emit(UpdateApplianceFromModel(appliance))
        }
        controller.syncInProgress = false
    }
}
