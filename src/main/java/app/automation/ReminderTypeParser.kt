/*
 * Maps a possibly null string to a GeofenceLocation by case-insensitive match on its value,
 * falling back to NOT_SET.
 */
package app.automation

import caldatia.normalize

object ReminderTypeParser {
    fun fromString(s: String?): GeofenceLocation {
        // Null input stays null here, so no entry can match and NOT_SET is returned.
        val normalized = s?.let { normalize(it).uppercase() }
        return GeofenceLocation.values().firstOrNull {
            it.value.uppercase() == normalized
        } ?: GeofenceLocation.NOT_SET
    }
}
