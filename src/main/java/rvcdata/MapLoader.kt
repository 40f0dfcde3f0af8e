package rvcdata

/** A robot's saved map with its cleaning zones (the ones a custom clean may pick). */
data class CleanZoneMap(val id: String, val zones: List<CleanZone>, val active: Boolean)

/** One zone of a [CleanZoneMap]: whether it is picked and its power mode. */
data class CleanZone(val zoneId: String?, val selected: Boolean, val powerMode: PowerModeValue)

/** A zone's power mode as the robot's command sends it. */
data class PowerModeValue(val value: Int)

/** Finds a robot's map for a command (app.appliance32.CleaningCommandHandler). */
object MapLoader {
    /** The map of [maps] that is active, with at least one picked zone; null without one. */
    fun findActiveMap(maps: List<CleanZoneMap>?): CleanZoneMap? =
        maps?.firstOrNull { map -> map.active && map.zones.any { it.selected } }
}
