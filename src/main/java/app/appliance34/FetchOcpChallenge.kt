/*
 * Turns a GetProvisioningInfoDone into a call-state update for the OCP cloud challenge call type,
 * carrying the provisioning response's status and body.
 */
package app.appliance34

import app.ocp.CallType
import app.appliance29.UpdateNiuCallState as CloudRequest
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.fetchOcpChallenge(action: Action2) {
    // CloudRequest here is an import alias for UpdateNiuCallState; the cast throws for any other
    // action.
    action as GetProvisioningInfoDone
    emit(
        CloudRequest(
            action.applianceIdentifier,
            CallType.OCP_CLOUD_CHALLENGE,
            action.provisioningInfoEntity.status,
            action.provisioningInfoEntity,
            false
        )
    )
}
