package app.socket2

import app.appliance.model.Appliance
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the socket for [appliances] ([connectOcpSocket]) as the block of a coroutine, the form
 * app.websocket's runApplianceAction runs it in; [completion] is the continuation slot that its
 * caller passes empty.
 */
class ConnectOcpSocketCoroutine(
    private val service: SocketServiceImpl,
    private val appliances: List<Appliance>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connectOcpSocket(service, appliances)
    }
}
