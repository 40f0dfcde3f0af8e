package settings

/**
 * A setting switched on or off, with the raw [value] the appliance reports and takes for it
 * ("ON", "OFF"; as wellbeing.OnOffState3's text forms).
 */
enum class OnOffState(val value: String) {
    ON("ON"),
    OFF("OFF"),

    /** Not reported yet; it has no raw value of its own (an empty one). */
    NOT_SET("");

    companion object {
        /** ON for true, OFF for false. */
        @JvmStatic
        fun fromBoolean(on: Boolean): OnOffState = if (on) ON else OFF

        /** The state of that name or raw value, case-insensitive; null or anything else gives NOT_SET. */
        @JvmStatic
        fun fromName(name: String?): OnOffState {
            val wanted = name?.trim().orEmpty()
            if (wanted.isEmpty()) return NOT_SET
            return entries.firstOrNull { it != NOT_SET && (it.name.equals(wanted, true) || it.value.equals(wanted, true)) } ?: NOT_SET
        }
    }
}
