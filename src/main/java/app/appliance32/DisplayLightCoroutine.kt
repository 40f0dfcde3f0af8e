/*
 * Handles an UpdateAqiLight action in the same outline. It looks up the appliance, claims the
 * controller's inProgress flag, emits a transformed model and sends the AQI light command. On
 * success it emits review and favorite events; on failure it re-emits the unchanged appliance.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.events.Event
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.reducer.Action2
import caldatia.toDefaultTransformer
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Event>.displayLight(
    state: AppState,
    controller: ApplianceActionController,
    action: Action2
) {
    val command = action as UpdateAqiLight
    // Returns before claiming inProgress when the appliance list is null or no id matches, so
    // nothing is emitted and the flag is left as it was.
    val wrapper = state.applianceState.applianceList.appliances
        ?.firstOrNull { it.id == command.applianceId } ?: return
    if (controller.inProgress) return
    controller.inProgress = true
    try {
    emit(
        UpdateApplianceFromModel(
            wrapper.toDefaultTransformer(
                applianceWrapperPostProcessor = { command.loading(true) },
                prePostProcessor = { command.loading(false) }
            )
        )
    )
    command.loading(true)
    controller.sender.sendAqiLightCommand(command.applianceId, command.aqiLight).let { response ->
        command.loading(false)
        if (response.success) {
            emit(AskForPurifierReviewIfPossible(wrapper))
            // SelectFavoriteIfMatchesSettings2 is emitted only when the command carries a
            // settingsId.
            command.settingsId?.let {
                emit(
                    SelectFavoriteIfMatchesSettings2(
                        applianceId = command.applianceId,
                        selectedSettingsId = it,
                        onError = command.onSelectedSettingsError
                    ))
            }
        } else {
            // Put the unchanged appliance back
            emit(UpdateApplianceFromModel(wrapper))
        }
    }
    } finally {
        // Runs whether or not the send throws, so later commands for this controller are accepted.
        controller.inProgress = false
    }
}
