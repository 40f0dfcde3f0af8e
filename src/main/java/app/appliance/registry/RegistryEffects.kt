package app.appliance.registry

import app.api.ApiResponseEmpty
import app.appliance.model.Appliance
import app.appliance17.ControlCommand
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The appliance cloud as the fridge middleware reaches it: [service] sends commands to an
 * appliance with the session's token.
 */
class ApplianceApi(val service: ApplianceCommandService)

/** Sends commands to one appliance through the app's command client, with the signed-in user's token. */
class ApplianceCommandService(
    private val client: ApplianceCommandClient,
    private val authRepository: AuthRepository,
) {
    suspend fun send(applianceId: String, vararg commands: ControlCommand): ApiResponseEmpty =
        client.sendCommands(authRepository.getAccessToken(), applianceId, *commands)
}

/**
 * The middleware's effect for a newly registered appliance: the store takes in [appliance] as the
 * app's list holds it ([registry] is handed on for the bound implementation; it declares no member).
 */
class RegisterApplianceEffect(
    val appliance: Appliance,
    val registry: ApplianceRegistry,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UpdateApplianceFromModel(appliance))
    }
}
