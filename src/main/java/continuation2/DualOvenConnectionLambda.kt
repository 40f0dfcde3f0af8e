/*
 * Reacts to a connect request for a dual oven by refreshing its OTA status through the
 * repository's updateStatus. It does nothing when the repository is disabled, when the appliance
 * cannot be found, or when it is not a dual-oven OvenStatus. Two cases trigger the refresh: a
 * disconnected oven whose status is in progress, and a connected idle oven whose stored OTA info
 * shows an available update. Both cases pass OtaState.UNKNOWN along with the oven's current
 * status.
 */
package continuation2

import app.provisioning3.ProvisioningRepository
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.websocket.ConnectRequest
import appliance.oven.OvenStatus
import extensions.isUpdateAvailable
import otastatus.OtaState
import otastatus.UmOtaStatus
import kotlinx.coroutines.flow.FlowCollector

internal class DualOvenConnectionLambda(
  private val stateSource: ProvisioningRepository,
  private val applianceSource: AppState,
  private val sideEffect: Action2
): suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(flow: FlowCollector<Any?>) {
    if (!stateSource.isEnabled()) return

    val params = (sideEffect as ConnectRequest)

    val appliance = applianceSource.commandSource.findAppliance(params.applianceId) ?: return

    // The is-check also smart-casts appliance to OvenStatus for the calls that follow.
    if (appliance.type() != ApplianceType.DualOven || appliance !is OvenStatus) return

    if (appliance.connectionState() == ConnectionState.Disconnected && appliance.getStatus()
        .isInProgress()
    ) {
      stateSource.updateStatus(
        flow,
        params.applianceId,
        OtaState.UNKNOWN,
        appliance.getStatus()
      )
    } else if (appliance.connectionState() == ConnectionState.Connected) {
      val applianceConnected = appliance.getStatus()

      if (applianceConnected == UmOtaStatus.IDLE) {
        // When no OTA info is stored for this appliance id, no refresh is sent.
        applianceSource.otaInfo.byApplianceId[appliance.getId()]?.let {
          if (it.isUpdateAvailable()) {
            stateSource.updateStatus(
              flow,
              params.applianceId,
              OtaState.UNKNOWN,
              appliance.getStatus()
            )
          }
        }
      }
    }
  }

}
