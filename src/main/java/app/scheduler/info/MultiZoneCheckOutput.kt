package app.scheduler.info

/**
 * Result of a zone check: whether the country has several zones, the chosen zone, and whether the
 * location was null.
 */
data class MultiZoneCheckOutput(
    val countryHasMultipleZones: Boolean,
    val zone: String,
    val isLocationNull: Boolean,
)
