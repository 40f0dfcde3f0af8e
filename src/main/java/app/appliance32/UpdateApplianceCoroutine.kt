/*
 * Sets a robot's voice volume optimistically: it looks up the appliance, emits a copy whose dock
 * status is changed from the request, then asks the middleware's repository to send the new
 * volume. The success message it hands over holds a model rebuilt from the volume read before the
 * change.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.mapping3.SwitchFunction1
import app.wellbeing.network.WellbeingRvcUpdateRequest
import cleaning.ApplianceWrapper
import app.ui11.ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the new voice volume right away and asks the repository to set it.
 */
internal class UpdateApplianceCoroutine(
    private val state: WellbeingRvcMiddleware,
    private val repository: AppState,
    private val request: SetSytanixVoiceVolume,
) {

    suspend fun invoke(collector: FlowCollector<Message>) {
        // Stops with no message when the lookup fails or the result is not an ApplianceWrapper.
        val appliance =
            state.findWellbeingRvc(repository, request.applianceId) as? ApplianceWrapper
            ?: return

        // Read before any emit; null when the appliance has no dock status.
        val voiceVolumeBeforeChanged = appliance.dockStatus?.voiceVolume

        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    appliance,
                    dockStatusTransform = ActionSwitchFunction(request, 12),
                )
            )
        )

        val optimisticAppliance = ApplianceMapper.applyApplianceTransformWithDefaults(
            appliance,
            dockStatusTransform = SwitchFunction1(25, voiceVolumeBeforeChanged),
        )

        // This coroutine emits nothing after the call, whatever its outcome.
        state.repository.setVoiceVolume(
            appliance = appliance,
            request = WellbeingRvcUpdateRequest(
                voiceVolume = request.volume,
            ),
            postSuccessMessage = UpdateApplianceFromModel(
                appliance = optimisticAppliance,
            )
        )
    }
}
