package app.zones

/** Whether the zone screens can offer zone cleaning: the robot's [maps.CleanZoneSupport]. */
typealias ZoneStates = maps.CleanZoneSupport
