package app.zones

/** The zone open in the zone screens: its [zoneId] (null for a new zone) and [name]. */
data class ZoneDetails(
    val zoneId: String? = null,
    val name: String = "",
)
