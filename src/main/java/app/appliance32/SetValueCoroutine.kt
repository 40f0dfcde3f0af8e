/*
 * Applies a PM leading mode to an appliance optimistically. The appliance is re-emitted with the
 * pending mode and action, and the mode's value is sent as a string between the two progress
 * calls. On failure, the original appliance is re-emitted. On success, a purifier review prompt
 * follows and, when the action carries favorites, a request to match them with the new settings.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2
import app.ui11.ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun setValueCoroutine(
    collector: FlowCollector<Action2>,
    appState: AppState,
    stateHolder: ApplianceActionController,
    action: Action2
) {
    // Throws ClassCastException for any other action type.
    action as UpdatePmLeadingModeCommand
    val applianceId = action.applianceId
    val appliance = appState.coreState.applianceState.appliances?.find { it.id == applianceId }
    // The shared controller's isBusy flag drops overlapping calls; it is cleared on both the
    // failure path and the success path.
    if (appliance != null && !stateHolder.isBusy) {
        stateHolder.isBusy = true
        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransform(
                    appliance = appliance,
                    pendingAction = { action },
                    pmLeadingMode = { action.pmLeadingMode }
                )
            )
        )

        action.progress(true)
        val pmLeadingMode = action.pmLeadingMode.value.toString()
        val result = stateHolder.commandSender.sendPmLeadingModeCommand(action.applianceId, pmLeadingMode)
        action.progress(false)

        if (!result.success) {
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
