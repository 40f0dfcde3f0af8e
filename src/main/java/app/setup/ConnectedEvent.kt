package app.setup

/**
 * The event of the phone being connected to the appliance's Wi-Fi; it carries nothing.
 */
object ConnectedEvent
