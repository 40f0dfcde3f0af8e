package program

/**
 * The steam level of a laundry program option, as the appliance reports it in the steam option;
 * the reported value is the entry's name. [None] stands for a value that is not reported or not
 * known, [STEAM_OFF] for steam switched off.
 */
enum class SteamLevel {
    STEAM_MIN,
    STEAM_MED,
    STEAM_MAX,
    STEAM_OFF,
    None;

    /** The value of the steam option for this level. */
    fun id(): String = name

    companion object {
        /** The level whose reported value is [value]; [None] for null or an unknown value. */
        @JvmStatic
        fun fromValue(value: String?): SteamLevel = entries.firstOrNull { it.name == value } ?: None
    }
}
