package app.setup

/**
 * The event asking for a new scan for the appliance's Wi-Fi; it carries nothing.
 */
object RetryScan
