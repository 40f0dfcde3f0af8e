/*
 * Sends a target humidity to the appliance service and changes the state only after the response
 * reports success. Progress is switched on for the duration of the request. A failed response goes
 * to the errors flow as an ApiError. A successful one emits, in this order, the updated appliance,
 * a review prompt and, when the command carries favorites, a favorite-matching check.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.api.textKey
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appliance32.PurifierTransforms as ApplianceMapper
import app.review.AskForPurifierReviewIfPossible
import app.care.debugmenu.AppState

class SetAutoMopWashAction(
    private val action: Action2,
    private val state: AppState,
    private val controller: ApplianceActionController,
    private val errors: MutableSharedFlow<Any>
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val command = action as UpdateTargetHumidity
        // A null appliance list or no appliance with the command's id ends the action before any
        // progress callback or request.
        val appliance = state.coreState.applianceState.appliances?.firstOrNull { it.id == command.applianceId } ?: return

        command.progress.invoke(true)
        val response = controller.applianceService.sendHumidityTargetCommand(command.applianceId, command.targetHumidity)
        command.progress.invoke(false)

        // Nothing was emitted before the request, so the failure path leaves the appliance state
        // untouched and only reports the error.
        if (!response.success) {
            errors.emit(ApiError(textKey("Error_Appliance_InternalFailure_Header")))
            return
        }

        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    appliance = appliance,
                    humidifier = { it.withTargetHumidity(command.targetHumidity) },
                    purifier = { it.withTargetHumidity(command.targetHumidity) }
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
    }
}
