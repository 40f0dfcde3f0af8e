package app.weather

/** The outdoor data section's state: whether the user's location is being shared for it. */
data class OutdoorDataState(val isSharing: Boolean)
