package app.connectivity

/**
 * Progress of a connection attempt to an appliance: under way, made, or failed. These are the
 * states the enum switches of app.connection (ConnectionStateSwitchMapA/B/C) branch on.
 */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    FAILED,
}
