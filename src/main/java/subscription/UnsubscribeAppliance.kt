package subscription

import app.socket2.SocketServiceImpl
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Run by dispatch.ActionDispatcher (kind 1) on a refresh: the dispatcher's payload, the socket
 * service, closes the appliance socket. It emits nothing; the null is the compiled completion.
 */
class UnsubscribeAppliance(
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (dispatcher.payload as SocketServiceImpl).disconnect()
    }
}
