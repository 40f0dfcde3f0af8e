package network

import app.connectivity2.ConnectivityMonitor
import app.connectivity2.ConnectivityTrigger
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Run by dispatch.ActionDispatcher for a connectivity event: the dispatcher's payload, the app's
 * ConnectivityMonitor, checks the connection on demand. It emits nothing; the null it is built
 * with is the compiled lambda's completion.
 */
class ConnectivityCheck(
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (dispatcher.payload as ConnectivityMonitor).requestConnectivityCheck(ConnectivityTrigger.OnDemand)
    }
}
