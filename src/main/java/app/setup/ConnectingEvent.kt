package app.setup

/**
 * The event of the connection to the appliance's Wi-Fi still being under way; it carries nothing.
 */
object ConnectingEvent
