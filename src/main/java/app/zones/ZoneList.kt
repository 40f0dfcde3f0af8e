package app.zones

/** The zones of a robot cleaner's map, in the order the zone sheet lists them. */
data class ZoneList(
    val zones: List<Zone> = emptyList(),
)
