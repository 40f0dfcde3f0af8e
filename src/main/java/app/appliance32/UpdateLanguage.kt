/*
 * Changes an appliance's language through the API and, on success, stores it locally and emits the
 * updated appliance. Each outcome produces a SnackbarEvent whose second argument is true for
 * success and false for failure.
 */
package app.appliance32

import app.api.keyOf
import app.care.debugmenu.AppState
import app.core2.ProvisioningStepN
import app.core2.UpdateApplianceFromModel
import app.mapping.applyApplianceTransform
import app.wellbeing.network.WellbeingRvcUpdateRequest
import kotlinx.coroutines.flow.FlowCollector
import app.core2.ProvisioningStepN.INSTANCE as ProvisioningStepN

suspend fun UpdateRvcLanguage.runUpdateLanguage(
  context: AppState, repository: WellbeingRvcMiddleware, eventChannel: kotlinx.coroutines.flow.MutableSharedFlow<Any>, scope: FlowCollector<Any>
) {
  val rvc = repository.findWellbeingRvc(context, applianceId) ?: return
  // A blank or whitespace-only language stops here, after the lookup and before any request.
  if (language.isBlank()) return
  val request = WellbeingRvcUpdateRequest(language = language)
  val apiResult = repository.api.updateAppliance(applianceId, request)

  // Emitted after the reply regardless of outcome, ahead of the snackbar and any update.
  scope.emit(ProvisioningStepN)
  if (apiResult.success) {
    eventChannel.a(SnackbarEvent(keyOf("Snackbar_LanguageUpdated"), true))
    val updatedRvc = rvc.applyApplianceTransform(update = { it.copy(language = language) })
    scope.emit(UpdateApplianceFromModel(updatedRvc))
  } else {
    eventChannel.a(SnackbarEvent(keyOf("snackbar_save_failed"), false))
  }
}
