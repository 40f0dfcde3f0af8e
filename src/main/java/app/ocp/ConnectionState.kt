package app.ocp

/** Whether the appliance being set up has joined the home Wi-Fi ([CONNECTED]) or not yet. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
}
