package app.zones

/** A zone of a robot cleaner's map, as the zone screens name it: the map's zone ([appliance.ZoneRvc]). */
typealias Zone = appliance.ZoneRvc
