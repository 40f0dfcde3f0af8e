/*
 * Turns an EnrollAndRegisterDone into a call-state update for the enroll-and-register call type,
 * passing the response's status and the response itself.
 */
package app.appliance34

import app.ocp.CallType
import app.appliance29.UpdateNiuCallState as CloudRequest
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.enrollAndRegisterStart(action: Action2) {
    // Any other action type routed here makes this cast throw ClassCastException.
    action as EnrollAndRegisterDone
    emit(CloudRequest(
        action.applianceIdentifier,
        CallType.OCP_NIU_ENROLL_AND_REGISTER,
        action.enrollApplianceRespEntity.status,
        action.enrollApplianceRespEntity,
        false
    ))
}
