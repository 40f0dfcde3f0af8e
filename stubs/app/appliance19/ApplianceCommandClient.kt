// Stand-in, not app code: the appliance cloud's command client (it sends commands to an appliance
// and reads its filters over the cloud API), which is not rebuilt here. No command reaches an
// appliance: every send answers unsuccessful, with an error that says so, and every read fails,
// so the callers take their failure paths.
package app.appliance19

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance17.ControlCommand
import app.support.Failure
import app.support.OneError
import app.support.Outcome

/**
 * Built by the wiring with the app's AuthApiClient and ScheduledWorkHolder (CoreFactories, case 18);
 * a stand-in that sends nothing needs neither, so it takes them untyped.
 */
class ApplianceCommandClient(
    @Suppress("unused") private val authClient: Any?,
    @Suppress("unused") private val scheduledWork: Any?
) {
    /** Sends the command body [payload] to the appliance [applianceId] with the access token [token]. */
    suspend fun sendCommand(token: String, applianceId: String, payload: Any?, suffix: String): ApiResponseEmpty =
        notSent("sendCommand", applianceId)

    /** Sends the UI lock request [payload] to the appliance [applianceId]. */
    suspend fun sendUiLockCommand(token: String, applianceId: String, payload: Any?, suffix: String): ApiResponseEmpty =
        notSent("sendUiLockCommand", applianceId)

    /** Sends [commandList] to the appliance [applianceId], in the order given. */
    suspend fun sendCommands(accessToken: String, applianceId: String, vararg commandList: ControlCommand): ApiResponseEmpty =
        notSent("sendCommands", applianceId)

    /** Reads the air filter of the appliance [applianceId]. */
    suspend fun fetchAirFilter(applianceId: String): Outcome<Any> = notRead("fetchAirFilter", applianceId)

    /** Reads the water filter of the appliance [applianceId]. */
    suspend fun fetchWaterFilter(applianceId: String): Outcome<Any> = notRead("fetchWaterFilter", applianceId)

    private fun notSent(call: String, applianceId: String) = ApiResponseEmpty(
        success = false,
        errorResponse = ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0)
    )

    private fun notRead(call: String, applianceId: String): Outcome<Any> =
        Failure(OneError("GENERAL", "$call failed for $applianceId: the appliance cloud is not available"))
}
