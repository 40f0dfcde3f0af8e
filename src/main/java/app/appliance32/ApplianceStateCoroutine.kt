/*
 * Handles an UpdateUvLight action by finding the matching appliance, emitting a transformed model
 * before the send, and sending the UV light command through the controller's sender. On success it
 * emits review and favorite events; on failure it re-emits the unchanged appliance. The
 * controller's inProgress flag guards the send, so a second call on the same controller while the
 * flag is set returns without emitting.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.events.Event
import app.review.AskForPurifierReviewIfPossible
import app.wellbeing.network.CommandPayload
import app.wellbeing.reducer.Action2
import caldatia.toDefaultTransformer
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Event>.applianceState(
        state: AppState,
        controller: ApplianceActionController,
        action: Action2
) {
    // Throws ClassCastException for any action other than UpdateUvLight.
    val command = action as UpdateUvLight
    val wrapper = state.applianceState.applianceList.appliances
            ?.firstOrNull { it.id == command.applianceId } ?: return
    if (controller.inProgress) return
    controller.inProgress = true
    try {
    emit(
            UpdateApplianceFromModel(
                    wrapper.toDefaultTransformer(
                            prePostProcessor = { command.loading(true) },
                            postProcessor = { command.loading(false) }
                    )
            )
    )
    command.loading(true)
    val defaultCommand = CommandPayload(uvLight = command.uvLight.toString())
    // Example: an appliance whose capabilities support UV light gets only leftTankUvLight, set to
    // the string form of command.uvLight; any other appliance gets uvLight set instead.
    val commandPayload = if (wrapper.capabilities().supportsUvLight()) {
        CommandPayload(leftTankUvLight = command.uvLight.toString())
    } else {
        defaultCommand
    }
    controller.sender.sendUvLightCommand(command.applianceId, commandPayload).let { response ->
        command.loading(false)
        if (response.success) {
            emit(AskForPurifierReviewIfPossible(wrapper))
            command.settingsId?.let {
                emit(
                        SelectFavoriteIfMatchesSettings2(
                                applianceId = command.applianceId,
                                selectedSettingsId = it,
                                onError = command.onSelectedSettingsError
                        )
                )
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
