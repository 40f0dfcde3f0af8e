/*
 * Applies a swing setting to an appliance optimistically, sends it, and rolls back if it fails.
 * The appliance is first re-emitted with the pending swing and action, and the progress callback
 * wraps the send. On success, a review prompt follows and, when the action carries favorites, a
 * request to match them with the new settings. The controller's shared isBusy flag keeps a second
 * call from starting while one is in progress.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2
import app.ui11.ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun setModeCoroutine(
    collector: FlowCollector<Action2>,
    appState: AppState,
    stateHolder: ApplianceActionController,
    action: Action2
) {
    // Throws ClassCastException if dispatched with anything but a GalriRixAction.
    action as GalriRixAction

    val applianceId = action.applianceId
    val appliance = appState.coreState.applianceState.appliances?.find { it.id == applianceId }
    // A call for an unknown appliance id, or one that arrives while busy, is dropped without
    // emitting anything.
    if (appliance != null && !stateHolder.isBusy) {
        stateHolder.isBusy = true
        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransform(
                    appliance = appliance,
                    galriRixMode = { action.swing },
                    pendingAction = { action }
                )
            )
        )
        action.progress(true)
        val result = stateHolder.commandSender.sendGalriRixCommand(applianceId, action.swing)
        action.progress(false)

        if (!result.success) {
            // Re-emitting the unchanged appliance undoes the optimistic update.
            collector.emit(UpdateApplianceFromModel(appliance))
            stateHolder.isBusy = false
            return
        }
        collector.emit(AskForPurifierReviewIfPossible(appliance))

        val favorites = action.favorites
        if (favorites != null) collector.emit(
            MatchFavoriteWithSettings(applianceId = applianceId, favorites = favorites, selectFavorite = action.selectFavorite)
        )
        stateHolder.isBusy = false
    }
}
