package app.core2

import app.api.ApiResponseEmpty
import app.appliance11.ApplianceService
import app.appliance17.ControlCommand
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import org.koin.core.context.GlobalContext

/**
 * Sends [commands] to the appliance [applianceId], as StartOtaCoroutine sends its start command through
 * the appliance service: through the program's command client (app.appliance19.ApplianceCommandClient,
 * PUT /sendCommands/{id}) with the session's access token.
 */
suspend fun ApplianceService.sendCommand(applianceId: String, commands: Array<ControlCommand>): ApiResponseEmpty {
    val koin = GlobalContext.get()
    val token = koin.get<AuthRepository>().getAccessToken()
    return koin.get<ApplianceCommandClient>().sendCommands(token, applianceId, *commands)
}
