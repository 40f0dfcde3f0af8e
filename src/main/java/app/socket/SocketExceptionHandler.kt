package app.socket

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Turns a failure inside [socket]'s coroutines into the event its callback expects instead of a
 * crash: while connecting ([kind] 0) a [CouldNotConnect] (unless the timeout already reported the
 * attempt) and the half-open connection is closed; while writing ([kind] 1) an [IOError].
 */
internal class SocketExceptionHandler(
    private val socket: TcpSocket,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                if (socket.closed.not()) {
                    socket.closed = true
                    socket.close()
                    socket.callback?.invoke(CouldNotConnect(exception.message ?: exception.toString()))
                }
            }
            else -> socket.callback?.invoke(IOError("Could not write message."))
        }
    }
}
