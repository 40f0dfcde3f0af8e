package app.appliance.model

/** The connection state an [Appliance3] record keeps. */
enum class ApplianceConnectionState {
    CONNECTED,
}
