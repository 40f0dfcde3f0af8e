package provisioning

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import command.SendRequest
import niu.PasswordPayload
import protocol.RequestType
import setup.PncValidated

/** Builds the NIU setup's requests. */
object RequestFactory {
    /** The login to the NIU [identifier] with [password]. */
    @Suppress("UNUSED_PARAMETER")
    fun loginRequest(identifier: String, state: ApplianceState, password: String): Action2 =
        SendRequest(identifier, RequestType.DELTA_NIU_LOGIN, PasswordPayload(password))

    /** The appliance [applianceId] has the valid product number [pnc]. */
    fun pncValidated(applianceId: String, pnc: String): Action2 = PncValidated(applianceId, pnc)
}
