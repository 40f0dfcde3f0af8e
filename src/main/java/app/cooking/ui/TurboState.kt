package app.cooking.ui

/** The turbo setting of an appliance: whether it is on. */
data class TurboState(val isActive: Boolean = false)
