package app.events

/**
 * Setup event: the phone has started joining the appliance's network again (the network prompt
 * is closed and the network check or refresh has been sent).
 */
object ReconnectStarted : Event() {
    override fun toString(): String = "ReconnectStarted"
}
