package app.setup

/**
 * The event of the appliance's Wi-Fi being disconnected; it carries nothing.
 */
object DisconnectedEvent
