package app.socket2

import app.ui10.logToConsole

/**
 * The socket connector's state listener: each state the connector moves to is written to the
 * socket service's log.
 */
class DispatchLambda(val service: SocketServiceImpl) : (SocketState) -> Unit {
    override fun invoke(p1: SocketState) {
        service.logger.logToConsole("### Socket state: $p1")
    }
}
