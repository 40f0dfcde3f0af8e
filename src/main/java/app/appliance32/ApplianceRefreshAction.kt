/*
 * Applies a UI light change to one appliance. It emits an optimistic model at once and sends the
 * command through the controller's sender. A failed send re-emits the original appliance, while a
 * successful one emits a review prompt and a favorite check.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.appliance32.UiLightTransforms as ApplianceMapper
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class ApplianceRefreshAction(
    private val action: UpdateUiLightCommand,
    private val projector: AppState,
    private val controller: ApplianceActionController,
) {
    suspend fun invoke(emitter: FlowCollector<Action2>) {
        val appliance = projector.coreState.coreState.appliances?.find { it.id == action.applianceId } ?: return
        // The shared busy flag turns calls made during a pending send into no-ops; it is cleared
        // after the send returns.
        if (controller.busy) return
        controller.busy = true

        val optimistic = ApplianceMapper.applyApplianceTransformWithDefaults(
            appliance,
            purifier = { copy(uiLight = action.uiLight) },
            purifierWithUvLight = { copy(uiLight = action.uiLight) },
            purifierWithPlasma = { copy(uiLight = action.uiLight) },
        )
        emitter.emit(UpdateApplianceFromModel(optimistic))

        action.progress(true)
        val response = controller.sender.sendUiLightCommand(action.applianceId, action.uiLight)
        action.progress(false)
        if (!response.success) {
            emitter.emit(UpdateApplianceFromModel(appliance))
        } else {
            emitter.emit(AskForPurifierReviewIfPossible(appliance))
            // Favorite matching is emitted only when the action carries a favorites list.
            action.favorites?.let { emitter.emit(SelectFavoriteIfMatchesSettings2(action.applianceId, it, action.selectFavorite)) }
        }
        controller.busy = false
    }
}
