package app.timers

/** The delayed start's button: whether it can be changed ([locked] not). */
data class DelayedStartState(val locked: Boolean = false)
