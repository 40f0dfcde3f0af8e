package app.ac.state

import wellbeing.AlertState

/** One alert of a dehumidifier: its code and whether it holds. */
data class DehumidifierAlert(
    val code: String,
    val state: AlertState,
)
