package connection

import app.connectivity.ConnectionState

/** Told each time a socket's connection state changes. */
fun interface ConnectionStateListener {
    fun onStateChanged(state: ConnectionState)
}
