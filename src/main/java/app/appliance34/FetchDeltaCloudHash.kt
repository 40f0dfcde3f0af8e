/*
 * Turns a FetchCloudHash action into a CloudRequest for the delta cloud random hash call type,
 * built from the action's requestDetails.
 */
package app.appliance34

import app.appliance29.CloudRequest
import app.ocp.CallType
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.fetchDeltaCloudHash(action: Action2) {
    action as FetchCloudHash
    // Unlike its sibling handlers, this emits app.appliance29.CloudRequest itself rather than
    // UpdateNiuCallState imported under that name.
    emit(
        CloudRequest(
            action.applianceIdentifier,
            CallType.DELTA_CLOUD_RANDOM_HASH,
            action.requestDetails.k(),
            action.requestDetails,
            false
        )
    )
}
