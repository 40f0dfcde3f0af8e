package app.dispatch

/**
 * The state of a connection attempt to an appliance: [isConnecting] while it runs, [isFailed] once
 * it failed (both can be true while a retry runs after a failure).
 */
data class ConnectivityState(
    val isConnecting: Boolean = false,
    val isFailed: Boolean = false,
)
