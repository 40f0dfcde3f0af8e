package app.appliance.update

/**
 * One property of an appliance that a live update changed: its [name] and its new [value] as the
 * update carries it (JSON text for the properties that are objects).
 */
data class PropertyUpdate(
    val name: String,
    val value: String,
)
