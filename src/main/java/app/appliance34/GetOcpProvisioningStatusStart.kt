/*
 * Turns a GetOcpProvisioningStatusDone into a call-state update for the NIU provisioning-status
 * call; in this package it is the only such update that passes a sixth argument, the request
 * details.
 */
package app.appliance34

import app.ocp.CallType
import app.appliance29.UpdateNiuCallState as CloudRequest
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getOcpProvisioningStatusStart(action: Action2) {
    action as GetOcpProvisioningStatusDone
    emit(CloudRequest(
        action.applianceIdentifier,
        CallType.OCP_NIU_PROVISIONING_STATUS,
        action.provisioningStatusEntity.status,
        action.provisioningStatusEntity,
        false,
        action.requestDetails
    ))
}
