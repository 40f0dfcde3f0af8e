/*
 * Applies a cleaning option to the appliance returned by findWellbeingRvc. The updated appliance
 * is emitted to the collector first. Then, for every type except WellbeingMidas, the option's mode
 * value is sent to the device as a CarpetBoostQuery. The emitted update neither waits for nor
 * depends on that query.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.appliance.model.ApplianceType
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import app.appliance32.RvcTransforms as ApplianceMapper
import network.CarpetBoostQuery
import app.care.debugmenu.AppState

class ApplyWellbeingSettingAction(
    private val state: AppState,
    private val action: Action2,
    private val middleware: WellbeingRvcMiddleware
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val command = action as SetCleaningOption
        // No matching appliance ends the action before any emission or query.
        val appliance = middleware.findWellbeingRvc(state, command.applianceId) ?: return
        val updatedAppliance = ApplianceMapper.applyApplianceTransformWithDefaults(
            appliance = appliance,
            rvc = { it.withCleaningOption(command.cleaningOption) }
        )
        collector.emit(UpdateApplianceFromModel(
            appliance = updatedAppliance
        ))

        if (appliance.type != ApplianceType.WellbeingMidas) {
            val query = CarpetBoostQuery(
                command.cleaningOption.mode().value()
            )
            middleware.command.sendQuery(appliance.id, query)
        }
    }
}
