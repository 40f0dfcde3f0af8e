/*
 * Turns the AQI light setting on or off optimistically: the new value is emitted before
 * sendAqiLightCommand is called. A failed response re-emits the unmodified appliance instead of
 * reporting an error. Like SetCarpetAvoidAction, it guards on and sets the controller's shared
 * isBusy flag and clears it on both exits. On success the optimistic update stands, and no second
 * update of the appliance is emitted.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import app.appliance32.ApplianceTransforms as ApplianceMapper
import app.review.AskForPurifierReviewIfPossible
import app.care.debugmenu.AppState
import wellbeing.OnOffState3

class SetCarpetBoostAction(
    private val action: Action2,
    private val state: AppState,
    private val controller: ApplianceActionController
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val command = action as PreheatStatus
        val appliance = state.coreState.applianceState.appliances?.firstOrNull { it.id == command.applianceId }
        // Nothing to do while another command is still in flight
        if (appliance == null || controller.isBusy) return
        controller.isBusy = true

        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    appliance = appliance,
                    purifier = { it.withAqiLight(command.shouldBoost) }
                )
            )
        )

        command.progress.invoke(true)
        val response = controller.applianceService.sendAqiLightCommand(command.applianceId, command.shouldBoost)
        command.progress.invoke(false)

        if (!response.success) {
            // Restore the unmodified appliance
            collector.emit(UpdateApplianceFromModel(appliance))
            controller.isBusy = false
            return
        }

        // Only a true shouldBoost adds this extra event, which carries the same appliance id,
        // OnOffState3.Off, a null and an empty callback.
        if (command.shouldBoost) {
            collector.emit(ApplianceWrapper(appliance.id, OnOffState3.Off, null, {}))
        }

        collector.emit(AskForPurifierReviewIfPossible(appliance))

        command.favorites?.let {
            collector.emit(SelectFavoriteIfMatchesSettings2(
                applianceId = command.applianceId,
                favorites = it,
                selectFavorite = command.selectFavorite))
        }

        controller.isBusy = false
    }
}
