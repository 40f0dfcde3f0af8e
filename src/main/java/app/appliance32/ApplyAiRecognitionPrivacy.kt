/*
 * Sends privacy updates for the robot appliance named by a dirt-recognition command. If the
 * command enables it and AI recognition is not yet on, a first request turns that on. A second
 * request then always sets dirt recognition to the command's value, and both requests pass the
 * privacy read before any change.
 */
package app.appliance32

import app.care.debugmenu.AppState
import cleaning.ApplianceWrapper
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class ApplyAiRecognitionPrivacy(
  private val command: Action2,
  private val context: AppState,
  private val repository: WellbeingRvcMiddleware,
) : suspend (FlowCollector<*>) -> Unit {
  override suspend operator fun invoke(scope: FlowCollector<*>) {
    // Any other command type throws ClassCastException here.
    val applianceId = (command as SetDirtRecognitionAction).applianceId
    // A missing appliance, or one that is not an ApplianceWrapper, ends the call with no request
    // sent.
    val wellbeingRvc = repository.findWellbeingRvc(context, applianceId) as? ApplianceWrapper ?: return
    val enabled = command.isEnabled
    val previousPrivacy = wellbeingRvc.privacy
    // When enabling, AI recognition is switched on first if it is not already on
    if (enabled && previousPrivacy?.aiRecognition != true) {
      val enableAiRecognition = wellbeingRvc.privacy?.copy(aiRecognition = true)
      val cloudRequest = ApplianceRequest(mac = "setPrivacy", bin = true)
      repository.sendRequest(wellbeingRvc, enableAiRecognition, previousPrivacy, cloudRequest, scope, "ai-recognition")
    }
    val updatedPrivacy = wellbeingRvc.privacy?.copy(dirtRecognition = enabled)
    val request = ApplianceRequest(
      mac = "setPrivacy",
      favorite = enabled,
    )
    repository.sendRequest(wellbeingRvc, updatedPrivacy, previousPrivacy, request, scope, null)
  }
}
