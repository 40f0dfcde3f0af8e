package app.properties.error

/** An appliance property whose update failed: [property] is its key, [message] the cloud's reason. */
data class PropertyError(val property: String, val message: String? = null)
