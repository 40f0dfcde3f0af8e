package app.coldstorage

/**
 * The companion of [PowerState]: reads a power state from the text of its code ("1" ON, "0" OFF,
 * as [PowerState.getValueString] writes it), and writes a flag as that text.
 */
class OnOffStateParser {
    /** The state whose code text (or name) is [value]; UNKNOWN for anything else, or null. */
    fun fromValue(value: String?): PowerState =
        PowerState.entries.firstOrNull { it.valueString == value || it.name.equals(value, ignoreCase = true) }
            ?: PowerState.UNKNOWN

    /** The same as [fromValue]. */
    fun parse(value: String?): PowerState = fromValue(value)

    /** The code text of ON for true, of OFF for false. */
    fun toString(enabled: Boolean): String = (if (enabled) PowerState.ON else PowerState.OFF).valueString

    companion object {
        /** The code text of ON for true, of OFF for false (the same as [toString], callable as a static). */
        @JvmStatic
        fun format(enabled: Boolean): String = (if (enabled) PowerState.ON else PowerState.OFF).valueString
    }
}
