package app.connectivity2

import app.wellbeing.reducer.Action2

/**
 * The store actions that the [ConnectivityMonitor] dispatches: [Start] once monitoring begins, and
 * [ConnectionStateUpdate] each time the measured [ConnectionState] changes.
 */
sealed interface Action : Action2 {
    /** The connectivity of the phone to the internet and the cloud is now [connectionState]. */
    data class ConnectionStateUpdate(val connectionState: ConnectionState) : Action

    /** The connectivity monitor has started. */
    data object Start : Action
}
