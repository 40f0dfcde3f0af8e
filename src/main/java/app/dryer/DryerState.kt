package app.dryer

/** A dryer's state as its card reads it: the appliance. */
data class DryerState(val applianceId: String)
