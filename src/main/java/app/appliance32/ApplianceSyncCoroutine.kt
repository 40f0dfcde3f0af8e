/*
 * Sets a child lock on one appliance. It first emits a model transformed with the command so the
 * UI shows progress, then sends setChildLock through the controller's sender. On failure the
 * untouched appliance is emitted again; on success a purifier review prompt follows, plus a
 * favorite-matching action when favorites exist. isRunning guards against overlapping runs.
 */
package app.appliance32

import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.review.AskForPurifierReviewIfPossible
import app.ui11.applyApplianceTransformWithDefaults
import app.wellbeing.reducer.Action2

suspend fun FlowCollector<Any>.ApplianceSyncCoroutine(
    state: AppState,
    rescueSupport: ApplianceActionController,
    it: Action2,
) {
    val command = it as UpdateSafetyLock
    val appliance =
        state.coreState.state.appliances?.firstOrNull { it.id == command.applianceId } ?: return

    // An unknown appliance id or a run already in flight ends here with nothing emitted.
    if (rescueSupport.isRunning) return
    rescueSupport.isRunning = true

    //set the model so that we show progress
    emit(UpdateApplianceFromModel(appliance.run {
        applyApplianceTransformWithDefaults(
            isAlarmOn = { command }, //use the "command" as represented state until the actual change is made
            requestedFilterReorder = { command },
            systemMode = { command },
            connectivityState = { command },
            upliftedSavedWifi = { command },
        )
    }))

    //run the actual command
    command.progress.invoke(true)
    val result = rescueSupport.deviceCommandSender.setChildLock(command.applianceId, command.safetyLock)
    command.progress.invoke(false)

    if (!result.success) {
        //if the change failed, reset the model back
        emit(UpdateApplianceFromModel(appliance))
        // Cleared before returning so the next command is not blocked.
        rescueSupport.isRunning = false
        return
    }

    emit(AskForPurifierReviewIfPossible(appliance))

    // Skipped when favorites is null.
    command.favorites?.let { favorites ->
        emit(
            SelectFavoriteIfMatchesSettings2(
                applianceId = command.applianceId,
                favorites = favorites,
                favorite = command.selectFavorite
            )
        )
    }

    rescueSupport.isRunning = false
}
