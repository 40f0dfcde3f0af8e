package command

import app.ocp.OcpNiuEventType
import app.niu.OcpResponse
import app.ocp.CallType
import app.setup2.OcpNiuRequestEvent

/**
 * The outcome of the provisioning call [callType] to the appliance [applianceIdentifier], handed
 * back to the setup flow: how it went ([result]), the appliance's answer ([body]) and the details
 * the request was logged with ([requestData]). [isRepeated] tells a repeated answer to the same
 * call apart; the setup flow records both alike.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ApplianceCommandRequest(
    applianceIdentifier: String,
    callType: CallType,
    result: OcpNiuEventType,
    body: OcpResponse?,
    isRepeated: Boolean,
    requestData: String? = null,
): OcpNiuRequestEvent = OcpNiuRequestEvent(applianceIdentifier, callType, result, body, requestData)
