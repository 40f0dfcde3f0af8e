/*
 * Sets a robot's voice volume to Mute or Medium. It returns early when the appliance is not found
 * or is already in the requested mute state. Otherwise it sends the command and emits an appliance
 * update.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.wellbeing.network.QueryResult
import cleaning.ApplianceWrapper
import cleaning.Fit
import app.ui11.ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.toggleVoiceMute(action: SetVoiceVolume, appState: AppState, middleware: WellbeingRvcMiddleware) {
    val applianceId = action.applianceId
    val applianceItem = middleware.findWellbeingRvc(appState, applianceId) as? ApplianceWrapper ?: return
    val applianceState = applianceItem.voiceVolume
    val isMuted = (applianceState == Fit.Mute)

    if (action.mute == isMuted) {
        return
    }

    // Unmuting always selects Medium, whatever level was used before muting.
    val voiceVolume = if (action.mute) Fit.Mute else Fit.Medium
    val response = middleware.repository.sendCommand(action.applianceId, QueryResult(voiceVolume = voiceVolume.value))
    // Both branches emit an update, so a failed command still refreshes listeners with the
    // previous volume.
    if (response.isSuccess) {
        emit(UpdateApplianceFromModel(ApplianceMapper.applyApplianceTransformWithDefaults(applianceItem,
                updateVoiceVolume = { it.voiceVolume = voiceVolume })))
    } else {
        // Keep the volume the appliance currently reports
        emit(UpdateApplianceFromModel(ApplianceMapper.applyApplianceTransformWithDefaults(applianceItem, updateVoiceVolume = { it.voiceVolume = applianceItem.voiceVolume })))
    }
}
