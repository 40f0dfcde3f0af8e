package app.boost2

/** A boost mode as its stop button reads it: whether the mode is running. */
data class BoostState(val isActive: Boolean = false)
