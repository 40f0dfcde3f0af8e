/*
 * Checks one appliance for pending OTA updates and reports the result into the flow. The appliance
 * id and its OTA and UM OTA states come from the side effect. The fetched update lists go to the
 * repository's handlePendingUpdates when any are pending. Otherwise it emits OtaUpdatesAvailable
 * with false.
 */
package continuation2

import app.provisioning3.ProvisioningRepository
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import ota.PendingUpdates
import kotlinx.coroutines.flow.FlowCollector

internal class ConsumerPreferencesLambda(private val stateSource: ProvisioningRepository, private val applianceSource: AppState, private val sideEffect: Action2) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(flow: FlowCollector<Any?>) {
    // The side effect must be an OtaUpdateCheckRequested, or this cast throws ClassCastException.
    val params = (sideEffect as OtaUpdateCheckRequested)
    val applianceNCId = params.applianceId

    val availableUpdates = stateSource.otaApi.fetchOtaInfo(applianceNCId, null)

    // Nothing is emitted when the response carries no data or is not successful.
    availableUpdates.let { response ->
      response.data?.let { applianceOtaInfo ->
        if (response.isSuccess) {
          val updateState = PendingUpdates(
            applianceOtaInfo.pendingNiuUpdates ?: emptyList(),
            applianceOtaInfo.pendingMcuUpdates ?: emptyList(),
            applianceOtaInfo.pendingBundleUpdates ?: emptyList()
          )

          if (updateState.hasPendingUpdates()) {
            stateSource.handlePendingUpdates(flow, updateState, applianceNCId, applianceSource, params.otaState, params.umOtaStatus)
          } else
            flow.emit(OtaUpdatesAvailable(applianceNCId, false))
        }
      }
    }
  }
}
