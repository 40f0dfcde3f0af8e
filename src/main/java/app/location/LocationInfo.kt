package app.location

/**
 * A place the user stored for an appliance (the scheduler's location for cheap-energy starts):
 * its [id] once saved, the [name] the user gave it, whether it is the [isDefault] location, and
 * its [city].
 */
data class LocationInfo(
    val id: String? = null,
    val name: String? = null,
    val isDefault: Boolean = false,
    val city: String? = null,
)
