package socketclient

import connection.ConnectionStateListener

/** Handles a socket's events; [stateListener] is told when its connection state changes. */
interface SocketEventHandler {
    val stateListener: ConnectionStateListener?
}
