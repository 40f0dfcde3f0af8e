/*
 * Maps a string to the WaterTankStatus with exactly that name, otherwise UNKNOWN.
 */
package appliance.oven

object ProgramTypeParser {

    fun parse(value: String): WaterTankStatus = WaterTankStatus.values().firstOrNull { it.name == value } ?: WaterTankStatus.UNKNOWN
}
