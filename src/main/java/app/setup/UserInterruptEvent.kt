package app.setup

/**
 * The event of the user interrupting the Wi-Fi connection; it carries nothing.
 */
object UserInterruptEvent
