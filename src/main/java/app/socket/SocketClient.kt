package app.socket

import app.protocol.HeaderOnlyMessage
import app.protocol.Message
import app.protocol.MessageType
import app.protocol.StringStringMapMessage
import app.protocol.TextMessage

/**
 * Sends the robot setup requests over the robot's local TLS [socket]: each message gets the next
 * sequence number and is written as its wire bytes. Replies come through the socket's callback.
 */
class SocketClient(val socket: TcpSocket) {
    private var sequence = 0

    /** Numbers [message] and writes it to the socket. */
    @Synchronized
    fun send(message: Message) {
        sequence += 1
        message.setSequence(sequence)
        socket.write(message.serialize())
    }

    /** A request carrying [text]. */
    fun sendText(type: MessageType, text: String) = send(TextMessage(type, text))

    /** A request carrying the pairs of [values]. */
    fun sendMap(type: MessageType, values: Map<String, String>) = send(StringStringMapMessage(type, values))

    /** A request without a payload. */
    fun sendRequest(type: MessageType) = send(HeaderOnlyMessage(type))
}
