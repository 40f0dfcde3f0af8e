package app.wrapper2

import app.socket2.ReceiveFrameCoroutine
import app.socket2.SendCommandCoroutine
import app.socket2.SocketConnector
import app.socket2.SocketState
import okio.ByteString

/**
 * The appliance socket's events handed to its connector ([delegate]): the socket opened or closed
 * (the connector's state follows), and the frames that arrive (binary frames are unpacked first), and
 * the commands that go out.
 */
class ServiceWrapper(provider: SocketConnector) {
    val delegate: SocketConnector = provider

    fun onOpen() {
        delegate.updateState(SocketState.OPEN)
    }

    fun onClosing() {
        delegate.updateState(SocketState.CLOSING)
    }

    fun onClosed() {
        delegate.updateState(SocketState.CLOSED)
    }

    suspend fun onFrame(frame: ByteString) {
        ReceiveFrameCoroutine(this, frame).receive()
    }

    /** A text frame that arrives is a message of the socket as it is (no unpacking): handed to the connector's client. */
    suspend fun onText(text: String) {
        if (text.isNotEmpty()) delegate.webSocketClient?.update(text, true)
    }

    /** Sends [command] over the connector's open socket. */
    suspend fun send(command: String) {
        SendCommandCoroutine(this, command).send()
    }
}
