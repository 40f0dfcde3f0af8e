package app.connection

/** What the app's connectivity monitor ([ConnectionStateMonitor]) last reported. */
enum class ConnectionState {
    READY,
    MISSING_COUNTRY,
}
