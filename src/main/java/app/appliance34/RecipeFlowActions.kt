package app.appliance34

import app.appliance29.UpdateNiuCallState
import app.ocp.CallType
import app.provisioning.entity.ApplianceRegistration
import app.provisioning.entity.CloudAgentPayload
import app.provisioning.entity.EnrolmentProvider
import app.niu.OcpResponse

/*
 * The cloud steps of the setup that app.recipes2.RecipeFlowHandler runs, each a request (the
 * appliance being set up, [applianceIdentifier], and what the call sends) and, where the call
 * answers, the answer that follows it.
 */

/** Asks the cloud for the random hash of the product code [pnc]. */
data class FetchOcpState(val applianceIdentifier: String, val pnc: String) : EventBase()

/** The random hash asked for by [FetchOcpState]: the cloud's [response]. */
data class FetchPairingCode(val applianceIdentifier: String, val response: OcpResponse) : EventBase()

/** Asks the cloud where the provisioning of the appliance [applianceId] stands. */
data class FetchRoutines(val applianceIdentifier: String, val applianceId: String) : EventBase()

/** The provisioning status asked for by [FetchRoutines]: the cloud's [response]. */
data class FetchFeedItems(val applianceIdentifier: String, val response: OcpResponse) : EventBase()

/** Registers the appliance with the cloud ([registration]). */
data class FetchSettings(val applianceIdentifier: String, val registration: ApplianceRegistration) : EventBase()

/** The cloud's [response] to the registration of [FetchSettings]. */
data class FetchAppliancePairing(val applianceIdentifier: String, val response: OcpResponse) : EventBase()

/** Asks the cloud whether the appliance's scanned [code] is valid. */
data class FetchDeviceList(val applianceIdentifier: String, val code: String) : EventBase()

/** The cloud's [response] to the code check of [FetchDeviceList]. */
data class FetchApplianceState(val applianceIdentifier: String, val response: OcpResponse) : EventBase()

/** Starts the cloud agent of the appliance ([payload]). */
data class FetchCalneTec(val applianceIdentifier: String, val payload: CloudAgentPayload) : EventBase()

/** Tells the cloud the enrolment [provider] of the appliance [applianceId]. */
data class FetchEnrolmentProvider(
    val applianceIdentifier: String,
    val applianceId: String,
    val provider: EnrolmentProvider,
) : EventBase()

/** The call [type] of the appliance [applianceIdentifier] answered with [response], for the setup's call state. */
internal fun callAnswered(applianceIdentifier: String, type: CallType, response: OcpResponse): UpdateNiuCallState =
    UpdateNiuCallState(applianceIdentifier, type, response.status, response, false)
