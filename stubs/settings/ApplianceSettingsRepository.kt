// Stand-in, not app code: the appliance cloud's command service (it sends an appliance's settings
// and commands), which is not rebuilt here. No command reaches an appliance: every send answers
// unsuccessful, with an error that says so, and the callers take their failure paths.
package settings

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance17.ControlCommand
import app.appliance17.OcpControlCommands

class ApplianceSettingsRepository {
    /** Sends [commands] to the appliance [applianceId]. */
    suspend fun sendCommands(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        notSent("sendCommands", applianceId)

    /** Sends the settings [commands] of the appliance [applianceId]. */
    suspend fun updateSettings(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        notSent("updateSettings", applianceId)

    /** Sends the list of [commands] to the appliance [applianceId]. */
    suspend fun sendCommands(applianceId: String, commands: List<ControlCommand>): ApiResponseEmpty =
        notSent("sendCommands", applianceId)

    /** Sends the OCP command groups [commands] to the appliance [applianceId]. */
    @JvmName("sendOcpCommands")
    suspend fun sendCommands(applianceId: String, commands: List<OcpControlCommands>): ApiResponseEmpty =
        notSent("sendCommands", applianceId)

    /** Executes [commands] on the appliance [applianceId]. */
    suspend fun executeCommands(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        notSent("executeCommands", applianceId)

    /** Broadcasts [commands], which expect no result, to the appliance [applianceId]. */
    suspend fun broadCast(commands: List<*>, applianceId: String): ApiResponseEmpty =
        notSent("broadCast", applianceId)

    private fun notSent(call: String, applianceId: String) = ApiResponseEmpty(
        success = false,
        errorResponse = ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0)
    )
}
