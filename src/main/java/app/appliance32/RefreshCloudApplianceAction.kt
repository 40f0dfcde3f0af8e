/*
 * Changes one vacuum setting on a CleaningMode appliance optimistically. The new setting is
 * emitted to the state at once. The device query is then chosen by a strategy picked from the
 * appliance's model name. It is sent to setVacuumMode together with a prebuilt update that puts
 * the earlier cleaning settings back on the original appliance.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper as CleaningMode
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import app.appliance32.RvcTransforms as ApplianceMapper
import app.care.debugmenu.AppState

class RefreshCloudApplianceAction(
    private val action: Action2,
    private val middleware: WellbeingRvcMiddleware,
    private val state: AppState
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val command = action as SetVacuumSetting
        // The lookup result must also be a CleaningMode; any other appliance, or none, ends the
        // action silently.
        val appliance = middleware.findWellbeingRvc(state, command.applianceId) as? CleaningMode
            ?: return
        // Kept so the appliance can be restored if the command fails
        val previousSettings = appliance.cleaningSettings

        collector.emit(UpdateApplianceFromModel(
            ApplianceMapper.applyApplianceTransformWithDefaults(
                appliance = appliance,
                rvc = { it.withSetting(command.setting) })))

        val query = middleware.strategyFactory.strategyFor(appliance.modelName).queryFor(command.setting)
        val rollback = UpdateApplianceFromModel(
            ApplianceMapper.applyApplianceTransformWithDefaults(
                appliance = appliance,
                rvc = { it.withCleaningSettings(previousSettings) }))
        middleware.command.setVacuumMode(appliance, query, rollback)
    }
}
