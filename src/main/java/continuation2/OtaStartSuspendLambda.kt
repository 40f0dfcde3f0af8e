/*
 * Reads the OTA state from an appliance's metric data and forwards it to the repository's
 * updateStatus, with the UM OTA status set to UNKNOWN.
 */
package continuation2

import app.alerts.findComponent
import app.provisioning3.ProvisioningRepository
import app.websocket.ConnectionParams
import app.wellbeing.reducer.Action2
import componentvalue.OptionKey
import oneapp.providers.MetricParser
import otastatus.OtaState
import otastatus.UmOtaStatus
import kotlinx.coroutines.flow.FlowCollector

internal class OtaStartSuspendLambda(private val stateSource: ProvisioningRepository, private val sideEffectSource: Action2): suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(flow: FlowCollector<Any?>) {
    if (!stateSource.isEnabled()) return

    val params = (sideEffectSource as ConnectionParams)
    val applianceMetricStatus = MetricParser.parseItems(params.data)

    // If the OtaState component is absent or has no value, the block returns without updating
    // anything.
    val applianceOtaState =
      findComponent(OptionKey.OtaState.DTSDUIType(), applianceMetricStatus)?.value?.toString()
        ?: return

    stateSource.updateStatus(flow, params.applianceId, OtaState.fromValue(applianceOtaState), UmOtaStatus.UNKNOWN)
  }
}
