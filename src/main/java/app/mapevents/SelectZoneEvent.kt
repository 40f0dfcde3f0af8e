package app.mapevents

/** The map editor selected the zone [zoneId] named [name]; both null when it clears the selection (sent to the store). */
data class SelectZoneEvent(val zoneId: String?, val name: String?)
