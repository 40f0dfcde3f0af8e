/*
 * Sends a wake-to-clean change, optionally followed by a power-off command, using the same pattern
 * of optimistic update and rollback on failure. It shares the controller's busy flag, so a call
 * that arrives while the flag is set is dropped. After both responses are in, progress is turned
 * off and either the old model is restored or a review and a favourite check are emitted.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.mapping.applyApplianceTransformWithDefaults
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.FanMode

suspend fun FlowCollector<Any>.powerToggle(
    appState: AppState,
    action: Action,
    controller: ApplianceActionController,
) {
    action as UpdateWakeToClean

    val airPurifier = appState.coreState.appliancesSelection.appliances?.find { it.id == action.applianceId } ?: return

    if (controller.busy) return

    controller.busy = true
    val optimisticallyUpdatedPurifier = airPurifier.applyApplianceTransformWithDefaults(
        purifierPower = { action.wakeToClean },
        modeId = { action.powerOff },
    )
    emit(UpdateApplianceFromModel(optimisticallyUpdatedPurifier))

    //Command
    action.progress(true)

    // Power-off is still sent when this command fails. Only the combined result decides the
    // rollback.
    val wakeToCleanResponse = controller.commandSender.sendWakeToCleanCommand(action.applianceId, action.wakeToClean)

    // Without power-off the wake-to-clean response is reused. For example, powerOff=false with a
    // successful wake-to-clean makes success true.
    val powerResponse =
        if (action.powerOff) controller.commandSender.sendCommandWithPayload(
            applianceId = action.applianceId,
            operatingState = FanMode.PowerOff,
        )
        else wakeToCleanResponse

    action.progress(false)

    val success = wakeToCleanResponse.success && powerResponse.success
    //If unsuccessful
    if (!success) {
        emit(UpdateApplianceFromModel(airPurifier))
        controller.busy = false
        return
    }

    //If successfull
    emit(AskForPurifierReviewIfPossible(airPurifier))

    action.favorites?.let {
        emit(
            SelectFavoriteIfMatchesSettings(
                applianceId = action.applianceId,
                favorite = it,
                selectFavorite = action.selectFavorite
            )
        )
    }
    controller.busy = false
}
