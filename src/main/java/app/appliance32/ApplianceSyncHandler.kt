/*
 * Applies an ionizer on/off request optimistically. It finds the appliance in app state and emits
 * a transformed copy whose fan, day mode, night mode and ionizer modifiers all return the
 * requested flag, then sends the command through the controller's command sender. On failure it
 * emits the untouched appliance to restore the earlier model. On success it asks for a purifier
 * review and, when favorites are supplied, emits a favorite-selection check. The controller's
 * isSyncing flag is shared across invocations and blocks a second run while one is in flight.
 */
package app.appliance32

import app.appliancetransform.applyApplianceTransformWithDefaults
import app.core2.UpdateApplianceFromModel
import app.appliance32.UpdateIonizerCommand as TimerConfig
import app.care.debugmenu.AppState
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class ApplianceSyncHandler(
    private val action: TimerConfig,
    private val appState: AppState,
    private val controller: ApplianceActionController,
) {
    suspend operator fun invoke(collector: FlowCollector<Action2>) {
        val device =
            appState.coreState.applianceState.appliances
                ?.firstOrNull { it.id == action.applianceId }
        // A missing appliance or a sync already in progress drops the request without emitting
        // anything.
        if (device == null || controller.isSyncing) {
            return
        }
        controller.isSyncing = true
        collector.emit(
            UpdateApplianceFromModel(
                applyApplianceTransformWithDefaults(
                    device,
                    fanSettingsModifier = { action.enabled },
                    dayModeModifier = { action.enabled },
                    nightModeModifier = { action.enabled },
                    ionizerModifier = { action.enabled })
            )
        )

        action.progress(true)
        val shouldOn = action.enabled
        val result =
            controller.commandSender.sendIonizerCommand(action.applianceId, shouldOn)
        action.progress(false)
        if (!result.isSuccess) {
            // Roll back the optimistic update
            collector.emit(
                UpdateApplianceFromModel(
                    device
                )
            )
            controller.isSyncing = false
            return
        }
        collector.emit(AskForPurifierReviewIfPossible(device))
        if (action.favorites != null) {
            collector.emit(
                SelectFavoriteIfMatchesSettings2(action.applianceId, action.favorites, action.selectFavorite)
            )
        }
        controller.isSyncing = false
    }
}
