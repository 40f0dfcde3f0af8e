package app.provisioning.connection

import app.wellbeing.reducer.Action2

/** The connection to the device [id] timed out and is tried again. */
data class RetryConnectionAction(val id: String) : Action2

/** The connection to the device [id] failed for good (three attempts). */
data class ConnectionFailedAction(val id: String) : Action2
