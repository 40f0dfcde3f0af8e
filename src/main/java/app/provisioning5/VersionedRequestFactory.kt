package app.provisioning5

import app.appliance29.OcpRequest
import app.ocp.CallType
import app.setup2.ApplianceState
import provisioning.ecp.ECPGetInfoRequest

/** The first call of a connect: the appliance's info, asked for under a provisioning protocol version. */
object VersionedRequestFactory {

    /**
     * Asks the appliance [applianceId], being set up in [state], for its info; the protocol
     * [version] goes into the setup log with the call.
     */
    fun create(applianceId: String, state: ApplianceState, version: String): OcpRequest =
        OcpRequest(applianceId, CallType.ECP_NIU_GET_INFO, ECPGetInfoRequest(), requestDetails = version)
}
