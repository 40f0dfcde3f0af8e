/*
 * Maps a label to a SteamType by case-insensitive match on stringValue, defaulting to OTHER, and
 * treats two of the types as hot steam.
 */
package appliance.oven

object HotSteamLookup {
    fun fromLabel(label: String?): SteamType {
        val normalized = label?.lowercase()
        return SteamType.entries.find { it.stringValue.lowercase() == normalized } ?: SteamType.OTHER
    }

    fun isHotSteam(label: String?): Boolean = fromLabel(label).let {
        it == SteamType.HS_HOT_STEAM || it == SteamType.HOT_STEAM
    }
}
