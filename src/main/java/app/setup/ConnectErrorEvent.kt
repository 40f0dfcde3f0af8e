package app.setup

/**
 * The event of the Wi-Fi connection to the appliance failing; it carries nothing.
 */
object ConnectErrorEvent
