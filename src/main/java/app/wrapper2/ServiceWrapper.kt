package app.wrapper2

import app.socket2.ReceiveFrameCoroutine
import app.socket2.SendCommandCoroutine
import app.socket2.SocketConnector
import app.socket2.SocketState
import okio.ByteString

/**
 * The appliance socket's events handed to its connector ([delegate]): the socket opened or closed
 * (the connector's state follows), and the frames that arrive (binary frames are unpacked first).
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

    suspend fun onText(text: String) {
        SendCommandCoroutine(this, text).send()
    }
}
