package app.support

import app.credentials.NetworkCredentials
import app.status.ReconnectNetwork
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** Asks the setup to join the network of [credentials] again. */
suspend fun emitReconnect(collector: FlowCollector<Action2>, credentials: NetworkCredentials?) {
    collector.emit(ReconnectNetwork(credentials))
}
