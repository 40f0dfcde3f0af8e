package app.socket2

/**
 * Where the appliance socket (SocketConnector) stands: a new connector is CLOSED, connect moves it
 * to CONNECTING, an opened socket is OPEN, and a disconnect moves it through CLOSING back to
 * CLOSED. The four ready states of a WebSocket; SocketConnector's connect refuses any state but
 * CLOSED ("while CONNECTING or OPEN").
 */
enum class SocketState {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
}
