/*
 * Sets an appliance's protocol and derives what goes with it. Case 0 records the protocol as
 * connected with a success event. Every other case index instead installs the fixed, ordered list
 * of command requests for that protocol. The inner when has no else branch, so it covers every
 * ApplianceProtocol value, and adding a protocol requires a new list here.
 */
package app.setup2

import app.appliance.protocol.ApplianceProtocol
import app.provisioning.Appliance
import app.ocp.CallType
import app.provisioning.CommandRequest
import app.provisioning.CommandSet
import app.provisioning.ConnectionState
import app.ocp.OcpNiuEventType

/**
 * mode is copied into the result in both cases; caseIndex chooses between the two behaviours.
 */
class CommandListFunction(val mode: ApplianceProtocol, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (this.caseIndex) {
            // The command set is left as it was, so case 0 does not load any commands.
            0 -> return (input as Appliance).copy(applianceProtocol = this.mode, connectionState = ConnectionState.CONNECTED, ocpNiuEventType = OcpNiuEventType.SUCCESS)
            else -> {
                // Any caseIndex other than 0, including negative ones, takes this branch.
                var finalVal: List<CommandRequest> =  when (this.mode) {
                    // The list order is kept in the CommandSet; OCP has eleven requests.
                    ApplianceProtocol.OCP ->   listOf(
                            CommandRequest(callType = CallType.OCP_NIU_GET_INFO),
                            CommandRequest(callType = CallType.OCP_NIU_WIFI_SCAN),
                            CommandRequest(callType = CallType.OCP_NIU_CONNECT),
                            CommandRequest(callType = CallType.OCP_NIU_PROVISIONING_STATUS),
                            CommandRequest(callType = CallType.OCP_NIU_CLOSE),
                            CommandRequest(callType = CallType.OCP_NIU_UAR),
                            CommandRequest(callType = CallType.OCP_CLOUD_POST_APPLIANCE),
                            CommandRequest(callType = CallType.OCP_NIU_SIGN),
                            CommandRequest(callType = CallType.OCP_NIU_LOG),
                            CommandRequest(callType = CallType.OCP_CLOUD_CHALLENGE),
                            CommandRequest(callType = CallType.OCP_NIU_ENROLL_AND_REGISTER)
                        )
                    // ECP has nine requests and ends with two OCP call types shared with the other
                    // protocols.
                    ApplianceProtocol.ECP ->   listOf(
                            CommandRequest(callType = CallType.ECP_NIU_GET_INFO),
                            CommandRequest(callType = CallType.ECP_NIU_GET_INFO_ON_CHANGE),
                            CommandRequest(callType = CallType.ECP_NIU_WIFI_SCAN),
                            CommandRequest(callType = CallType.ECP_NIU_CONNECT),
                            CommandRequest(callType = CallType.ECP_NIU_PROVISIONING_STATUS),
                            CommandRequest(callType = CallType.ECP_NIU_UPDATE_ENROLMENT_PROVIDER),
                            CommandRequest(callType = CallType.ECP_NIU_CLOSE),
                            CommandRequest(callType = CallType.OCP_NIU_UAR),
                            CommandRequest(callType = CallType.OCP_CLOUD_POST_APPLIANCE)
                        )
                    // DELTA has twelve requests, with the two shared OCP calls in the opposite
                    // order to ECP.
                    ApplianceProtocol.DELTA ->   listOf(
                            CommandRequest(callType = CallType.DELTA_NIU_HELLO),
                            CommandRequest(callType = CallType.DELTA_NIU_WIFI_SCAN),
                            CommandRequest(callType = CallType.DELTA_NIU_CONNECT),
                            CommandRequest(callType = CallType.DELTA_NIU_DONE),
                            CommandRequest(callType = CallType.DELTA_NIU_HTTP_REQUEST),
                            CommandRequest(callType = CallType.DELTA_NIU_COOKIE_SIGN),
                            CommandRequest(callType = CallType.DELTA_NIU_SET_APPLIANCE_PASSWORD),
                            CommandRequest(callType = CallType.DELTA_CLOUD_RANDOM_HASH),
                            CommandRequest(callType = CallType.DELTA_CLOUD_VALIDATE_BARCODE),
                            CommandRequest(callType = CallType.OCP_CLOUD_POST_APPLIANCE),
                            CommandRequest(callType = CallType.OCP_NIU_UAR),
                            CommandRequest(callType = CallType.DELTA_NIU_OTA)
                        )
                }
                // The whole command set is replaced. Connection state and event type are not
                // changed by this branch.
                return (input as Appliance).copy(applianceProtocol = this.mode, commandSet = CommandSet(commandList = finalVal))
            }
        }
    }
}
