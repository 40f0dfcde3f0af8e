/*
 * Applies a safety-lock change through the API and updates local appliance state only when the API
 * reports success. A failure instead produces an ApplianceRemoval holding the save-failed key.
 */
package app.appliance32

import app.api.keyOf
import app.care.debugmenu.AppState
import app.core2.ProvisioningStepN
import app.core2.UpdateApplianceFromModel
import app.mapping.applyApplianceTransform
import app.wellbeing.network.WellbeingRvcUpdateRequest
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.ListItemState
import app.core2.ProvisioningStepN.INSTANCE as ProvisioningStepN

suspend fun SetSafetyLockSetting.runSetSafetyLockSetting(
  context: AppState, repository: WellbeingRvcMiddleware, eventChannel: kotlinx.coroutines.flow.MutableSharedFlow<Any>, scope: FlowCollector<Any>
) {
  val rvc = repository.findWellbeingRvc(context, applianceId) as? ListItemState ?: return
  // Skips the API call when the lock already matches, for example isEnabled true on an already
  // locked appliance.
  if (isEnabled == rvc.safetyLock) return
  val request = WellbeingRvcUpdateRequest(mute = isEnabled)
  val apiResult = repository.api.updateAppliance(applianceId, request)

  // Emitted after every API reply, whether it succeeded or not.
  scope.emit(ProvisioningStepN)
  if (apiResult.success) {
    val updatedRvc = rvc.applyApplianceTransform(update = { it.copy(safetyLock = isEnabled) })
    scope.emit(UpdateApplianceFromModel(updatedRvc))
  } else {
    eventChannel.a(ApplianceRemoval(keyOf("snackbar_save_failed")))
  }
}
