/*
 * Sets a target temperature through the appliance service. The new value is shown in the state
 * before the request is sent and emitted again once the response reports success. A call arriving
 * while the controller's isBusy flag is set returns at once. A failed response emits an ApiError
 * to the errors flow. Success is followed by a review prompt and, when favorites are present, a
 * favorite-matching check.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.api.textKey
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appliance32.ApplianceTransforms as ApplianceMapper
import app.review.AskForPurifierReviewIfPossible
import app.care.debugmenu.AppState

class SetCarpetAvoidAction(
    private val action: Action2,
    private val state: AppState,
    private val controller: ApplianceActionController,
    private val errors: MutableSharedFlow<Any>
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val command = action as UpdateTargetTemperature
        val appliance = state.coreState.applianceState.appliances?.firstOrNull { it.id == command.applianceId }
        // Nothing to do while another command is still in flight
        if (appliance == null || controller.isBusy) return
        // Every return after this point must clear the flag again, otherwise each later action
        // guarded by it on this controller would stop at its check.
        controller.isBusy = true

        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    appliance = appliance,
                    purifier = { it.withTargetTemperature(command.targetTemperature) }
                )
            )
        )

        command.progress.invoke(true)
        val response = controller.applianceService.sendUvLightCommand(command.applianceId, command.targetTemperature)
        command.progress.invoke(false)

        if (!response.success) {
            errors.emit(ApiError(textKey("Error_Appliance_InternalFailure_Header")))
            controller.isBusy = false
            return
        }

        // The same transform as the earlier emission is applied again to the original appliance,
        // so the state ends holding the confirmed target temperature.
        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    appliance = appliance,
                    purifier = { it.withTargetTemperature(command.targetTemperature) }
                )
            )
        )
        collector.emit(AskForPurifierReviewIfPossible(appliance))

        command.favorites?.let {
            collector.emit(
                SelectFavoriteIfMatchesSettings2(
                    applianceId = command.applianceId,
                    favorites = it,
                    selectFavoriteCallback = command.selectFavorite
                )
            )
        }

        controller.isBusy = false
    }
}
