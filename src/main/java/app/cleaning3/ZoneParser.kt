/*
 * Maps a zone name to a CleanLevel, ignoring case; null, "unknown" and any unrecognized text all
 * yield Unknown.
 */
package app.cleaning3

object ZoneParser {
    @JvmStatic
    fun parse(raw: String?): CleanLevel {
        return when (raw?.lowercase()) {
            "cleanzone" -> CleanLevel.CleanZone
            "avoidzone" -> CleanLevel.AvoidZone
            "invalidzone" -> CleanLevel.InvalidZone
            "unknown" -> CleanLevel.Unknown
            else -> CleanLevel.Unknown
        }
    }
}
