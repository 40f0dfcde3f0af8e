package socket

/** Where an appliance socket connection stands, as its state listeners receive it. */
enum class SocketConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
