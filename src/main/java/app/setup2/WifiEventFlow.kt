package app.setup2

import app.connection.ConnectionDeps
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import wifi.WifiEventRouter
import wifi.state.WifiEvent

/**
 * The work of [WifiEventRouter] for one Wi-Fi [event] ([SetupActionProcessor]'s last branch), as
 * the flow block the store collects: the router on [event] with the setup's connection [deps] and
 * the store's [commands]; what it emits goes to the store through the flow.
 */
class WifiEventFlow(
    private val event: WifiEvent,
    private val deps: ConnectionDeps,
    private val commands: MutableSharedFlow<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        WifiEventRouter(event, deps, commands).route(FlowCollector { collector.emit(it) })
    }
}
