package app.socket2

/**
 * The socket connector's message handler: a message received on the socket ([update] with
 * incoming = true) is handed to the socket service, which parses it and passes it on to its
 * subscribers; a command going out (incoming = false) is sent over the open socket.
 */
class SuggestedSettingsSuspendLambda(
    val service: SocketServiceImpl,
    val source: Any?,
) {
    suspend fun update(message: String, incoming: Boolean) {
        if (incoming) {
            service.onSocketMessage(message)
        } else {
            service.sendOnSocket(message)
        }
    }
}
