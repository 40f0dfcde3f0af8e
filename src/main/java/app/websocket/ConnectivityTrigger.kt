package app.websocket

import app.wellbeing.reducer.Action2

/**
 * Clears the appliance state held by the store (sent when the app's caches are cleared, before the
 * sign-in state is cleared).
 */
object ConnectivityTrigger : Action2
