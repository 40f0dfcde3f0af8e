/*
 * Changes a dehumidifier's display light optimistically: it finds the appliance in core state,
 * merges the old and requested light values into bit fields, emits the updated appliance, sends
 * the change, and re-emits the original appliance if the send fails. The controller's busy flag
 * blocks overlapping runs.
 */
package app.appliance32

import app.appliance32.ApplianceActionController as ApplianceController
import app.wellbeing.reducer.Action2 as Message
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.mapping3.SwitchFunction1
import app.appliance32.DehumidifierTransforms as ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.MelroZa
import wellbeing.WellbeingDehumidifier

internal class ResetFilterLifetimeHandler(
    private val repository: AppState,
    private val state: ApplianceController,
    private val request: UpdateDisplayLight,
) {

    suspend fun invoke(
        collector: FlowCollector<Message>,
    ) {
        // Returns quietly when no appliance has the id or it is not a WellbeingDehumidifier.
        val appliance = repository.coreState.applianceState.appliances
            ?.firstOrNull { it.id == request.applianceId } as? WellbeingDehumidifier
            ?: return

        // A call made while another is in flight is dropped, not queued.
        if (state.busy) return
        state.busy = true

        val updatedBitFields = MelroZa.create(
            appliance.displayLight,
            request.displayLight,
        )

        val optimisticAppliance = ApplianceMapper.applyApplianceTransformWithDefaults(
            appliance,
            displayLightTransform = SwitchFunction1(19, updatedBitFields),
        )
        collector.emit(UpdateApplianceFromModel(optimisticAppliance))

        request.progress(true)
        val result = state.sender.sendDisplayLight(appliance, updatedBitFields)
        request.progress(false)

        // The rollback restores the appliance captured before the change.
        if (result.success.not()) {
            collector.emit(UpdateApplianceFromModel(appliance))
        }
        state.busy = false
    }
}
