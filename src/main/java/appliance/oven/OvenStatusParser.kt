/*
 * Maps a string to the FirmwareUpdateState with exactly that name, otherwise UNKNOWN.
 */
package appliance.oven

object OvenStatusParser {
    fun parse(value: String): FirmwareUpdateState = FirmwareUpdateState.entries.firstOrNull { it.name == value } ?: FirmwareUpdateState.UNKNOWN
}
