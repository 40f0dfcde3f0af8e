package settings

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance17.ControlCommand
import app.appliance17.OcpControlCommands
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Sends an appliance's settings and commands through the appliance command client, with the
 * signed-in user's access token (as the wiring builds it: KoinDefinitionSwitch, case 7). Without a
 * token nothing is sent and the answer says so. Built with no arguments, it takes both from Koin.
 */
class ApplianceSettingsRepository(
    commandClient: ApplianceCommandClient? = null,
    authRepository: AuthRepository? = null,
) : KoinComponent {

    private val commandClient: ApplianceCommandClient by lazy { commandClient ?: get() }
    private val authRepository: AuthRepository by lazy { authRepository ?: get() }

    /** Sends [commands] to the appliance [applianceId]. */
    suspend fun sendCommands(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        send("sendCommands", applianceId, commands.toList())

    /** Sends the settings [commands] of the appliance [applianceId]. */
    suspend fun updateSettings(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        send("updateSettings", applianceId, commands.toList())

    /** Sends the list of [commands] to the appliance [applianceId]. */
    suspend fun sendCommands(applianceId: String, commands: List<ControlCommand>): ApiResponseEmpty =
        send("sendCommands", applianceId, commands)

    /** Sends the OCP command groups [commands] to the appliance [applianceId], one group after the other; the first failure ends it. */
    @JvmName("sendOcpCommands")
    suspend fun sendCommands(applianceId: String, commands: List<OcpControlCommands>): ApiResponseEmpty {
        var last = ApiResponseEmpty(false, ErrorResponse("sendCommands failed: no command", 0))
        for (group in commands) {
            last = send("sendCommands", applianceId, group.commands)
            if (!last.success) return last
        }
        return last
    }

    /** Executes [commands] on the appliance [applianceId]. */
    suspend fun executeCommands(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        send("executeCommands", applianceId, commands.toList())

    /** Broadcasts [commands], which expect no result, to the appliance [applianceId]. */
    suspend fun broadCast(commands: List<*>, applianceId: String): ApiResponseEmpty =
        send("broadCast", applianceId, commands.filterIsInstance<ControlCommand>())

    private suspend fun send(call: String, applianceId: String, commands: List<ControlCommand>): ApiResponseEmpty {
        val token = authRepository.getAccessToken()
        if (token.isEmpty()) return ApiResponseEmpty(false, ErrorResponse("$call failed: unauthorized", 0))
        return commandClient.sendCommands(token, applianceId, *commands.toTypedArray())
    }
}
