package app.appliance29

import app.niu.ProvisioningRequest
import app.ocp.CallType
import app.setup2.DurationSpec
import app.setup2.SetupListener
import app.wellbeing.reducer.Action2

/**
 * Asks setup to send the provisioning call [callType] with [requestBody] to the appliance
 * [applianceId], waiting [durationSpec] for the answer and sending it again up to [maxRetries]
 * times. [requestDetails] is written to the setup log with the call; [statusRequestType] names
 * the kind of a provisioning status query.
 */
data class OcpRequest(
    val applianceId: String,
    val callType: CallType,
    val requestBody: ProvisioningRequest? = null,
    val durationSpec: DurationSpec = DurationSpec.Default10s,
    val maxRetries: Int = 0,
    val requestDetails: String? = null,
    val statusRequestType: String? = null,
) : Action2, SetupListener {
    /**
     * The same request for callers that name the resend count [retries] (the setup's connect
     * step): [retries] comes before [durationSpec] here, so no call matches both constructors.
     */
    constructor(
        applianceId: String,
        callType: CallType,
        requestBody: ProvisioningRequest?,
        retries: Int,
        durationSpec: DurationSpec = DurationSpec.Default10s,
    ) : this(applianceId, callType, requestBody, durationSpec, maxRetries = retries)
}
