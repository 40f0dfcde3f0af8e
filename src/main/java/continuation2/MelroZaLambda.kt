/*
 * Runs an OTA update check over every known appliance and reports the results into the flow. It
 * stops when the repository is disabled, and emits OtaCheckSkipped instead when the OTA check
 * setting is off. Each appliance that is not an OtaExcludedAppliance takes its OTA and UM OTA
 * states from the TermsResponse side effect. Only appliances in IDLE, UNKNOWN or UPDATE_CHECK are
 * fetched. Pending updates go to handlePendingUpdates, and an empty result emits
 * OtaUpdatesAvailable with false.
 */
package continuation2

import app.appliance.excluded.OtaExcludedAppliance
import app.provisioning3.ProvisioningRepository
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import ota.PendingUpdates
import otastatus.OtaState
import otastatus.UmOtaStatus
import kotlinx.coroutines.flow.FlowCollector

internal class MelroZaLambda(private val applianceSource: ProvisioningRepository, private val appState: AppState, private val effectSource: Action2): suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(flow: FlowCollector<Any?>) {
    if (!applianceSource.isEnabled()) return

    if (appState.settings.isOtaCheckDisabled) {
      flow.emit(OtaCheckSkipped)
      return
    }

    // A null appliance list skips the whole check without emitting anything.
    appState.commandSource.appliances?.let { appliances ->
      for (appliance in appliances) {
        if (appliance is OtaExcludedAppliance) continue

        val params = (effectSource as TermsResponse)

        // A missing entry leaves the state null, which fails the check below, so that appliance is
        // skipped.
        val applianceState = params.otaStates?.get(appliance.getId())?.status?.let { OtaState.fromValue(it) }
        val applianceUMOTAStatus = params.umOtaStatuses?.get(appliance.getId())?.status?.let { UmOtaStatus.fromValue(it) }

        if (applianceState == OtaState.IDLE || applianceState == OtaState.UNKNOWN || applianceState == OtaState.UPDATE_CHECK) {
          val availableUpdates = applianceSource.otaApi.fetchOtaInfo(appliance.getId(), null)

          availableUpdates.let { response ->
            response.data?.let { applianceOtaInfo ->
              if (response.isSuccess) {
                val updateState = PendingUpdates(
                  applianceOtaInfo.pendingNiuUpdates ?: emptyList(),
                  applianceOtaInfo.pendingMcuUpdates ?: emptyList(),
                  applianceOtaInfo.pendingBundleUpdates ?: emptyList()
                )

                if (updateState.hasPendingUpdates()) {
                  applianceSource.handlePendingUpdates(
                    flow, updateState, appliance.getId(),
                    appState,
                    applianceState,
                    applianceUMOTAStatus
                  )
                } else
                  flow.emit(OtaUpdatesAvailable(appliance.getId(), false))
              }
            }
          }
        }
      }
    }
  }

}
