/*
 * Passes a command string to the connector's webSocketClient.update with false, and does nothing
 * when that client is null.
 */
package app.socket2

import app.wrapper2.ServiceWrapper

class SendCommandCoroutine(
    private val client: ServiceWrapper,
    private val command: String
) {
    suspend fun send() {
        val suggested = client.delegate as SocketConnector
        suggested.webSocketClient?.update(command, false)
    }
}
