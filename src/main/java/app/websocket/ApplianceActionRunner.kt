/*
 * Drops the current socket session, then reconnects it to the appliances carried by a retry list,
 * running the connect coroutine on the default dispatcher.
 */
package app.websocket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core2.ApplicationDependencies
import app.socket2.ConnectOcpSocketCoroutine
import app.socket2.SocketServiceImpl

internal suspend fun runApplianceAction(
    action: Any,
    dependencies: ApplicationDependencies,
) {
    val service = dependencies.sessionLazy.value as SocketServiceImpl
    service.disconnect()
    val appliances = (action as RetryDeviceList).appliances
    // An empty list leaves the service disconnected, with no reconnect attempt.
    if (appliances.isNotEmpty()) {
        withContext(
            Dispatchers.Default,
            ConnectOcpSocketCoroutine(service, appliances, null),
        )
    }
}
