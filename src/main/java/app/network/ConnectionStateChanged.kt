package app.network

import app.connectivity2.ConnectionState
import app.wellbeing.reducer.Action2

/** The phone's connection changed to [connectionState]. */
class ConnectionStateChanged(val connectionState: ConnectionState) : Action2
