/*
 * Switches an appliance on or off optimistically: the cached model is replaced first, then the
 * command is sent, and the original model is restored if it fails. The controller's busy flag is
 * shared with the other handlers, so a call that arrives while it is set returns without doing
 * anything. On success it disables a feature for a FUJI model that is being switched on, asks for
 * a review and re-checks the favourites.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.mapping.applyApplianceTransformWithDefaults
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.OnOffState3

suspend fun FlowCollector<Any>.operativeModeUpdate(
    appState: AppState,
    action: Action,
    controller: ApplianceActionController
) {
    action as UpdateOnOffState

    // An unknown appliance returns before busy is taken, so nothing has to be reset.
    val airPurifier = appState.coreState.appliancesSelection.appliances?.find { it.id == action.applianceId } ?: return

    // Every exit after this point has to clear busy, otherwise later calls are ignored.
    if (controller.busy) return
    controller.busy = true

    // A "FUJI" model being switched on gets an extra command after a successful update
    val isFujiSwitchedOn = airPurifier.calneTec?.model == "FUJI" && action.state == OnOffState3.On

    // For a FUJI model being switched on, the mode lambda yields null instead of the on/off state.
    val optimisticallyUpdatedPurifier = airPurifier.applyApplianceTransformWithDefaults(
        purifierPower = { action.state },
        modeId = { action.state.takeUnless { isFujiSwitchedOn } },
    )
    emit(UpdateApplianceFromModel(optimisticallyUpdatedPurifier))

    //Command
    action.progress(true)

    val success = controller.commandSender.sendOnOffState(action.applianceId, action.state).success

    action.progress(false)

    if (!success) {
        emit(UpdateApplianceFromModel(airPurifier))
        controller.busy = false
        return
    }

    //If successfull
    if (isFujiSwitchedOn) {
        emit(SetFeatureEnabled(airPurifier.id, false, null, {}))
    }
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
