package subscription

import app.care.debugmenu.AppState
import app.socket2.SocketServiceImpl
import app.socket2.connectOcpSocket
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Run by dispatch.ActionDispatcher (kind 1) when the user signs in or the app's lifecycle is set:
 * the dispatcher's payload, the socket service, opens the appliance socket for the account's
 * appliances (none known: an empty list), after closing the one it opened before (as the code's
 * runApplianceAction does before it connects again). It emits nothing; the null is the compiled completion.
 */
class SubscribeAppliance(
    private val appState: AppState,
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val appliances = appState.coreState.appliances.appliances.orEmpty()
        (dispatcher.payload as SocketServiceImpl).disconnect()
        connectOcpSocket(dispatcher.payload as SocketServiceImpl, appliances)
    }
}
