package app.scheduler.info

/**
 * Result of a zone check: whether the country has several zones, the chosen zone, and whether the
 * location was null.
 */
data class MultiZoneCheckOutput(
    val countryHasMultipleZones: Boolean,
    val zone: String,
    val isLocationNull: Boolean,
) {
    /** The same result under the names the scheduler's summary builds it by. */
    constructor(applianceZone: String, countryIsMultiZone: Boolean, locationIsNull: Boolean) :
        this(countryHasMultipleZones = countryIsMultiZone, zone = applianceZone, isLocationNull = locationIsNull)
}
