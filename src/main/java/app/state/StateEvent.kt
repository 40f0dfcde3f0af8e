package app.state

/** An event of a screen's state: what happened. */
data class StateEvent(val event: Any)
