/*
 * Maps a string to the PreheatState with exactly that name, otherwise UNKNOWN.
 */
package appliance.oven

object CookingModeParser {
    fun parse(value: String): PreheatState = PreheatState.entries.firstOrNull { it.name == value } ?: PreheatState.UNKNOWN
}
