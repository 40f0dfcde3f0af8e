package app.provisioning5

import app.appliance29.OcpRequest
import app.ocp.CallType
import app.setup2.ApplianceState
import provisioning.ecp.ECPGetInfoRequest

/** The call the setup sends to an appliance once it has paused after a finished step. */
object ApplianceRequestFactory {

    /** Asks the appliance [applianceId], being set up in [state], for its info again. */
    fun create(state: ApplianceState, applianceId: String): OcpRequest =
        OcpRequest(applianceId, CallType.ECP_NIU_GET_INFO, ECPGetInfoRequest())
}
