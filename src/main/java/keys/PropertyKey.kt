package keys

/**
 * A property a dehumidifier reports over the websocket: its wire name and its position in the
 * property list, which the state mapper switches on. The table is a placeholder (no file gives the
 * list): each key is the property's name as the reported state spells it, at the position the state
 * mapper reads it from.
 */
data class PropertyKey(
    private val name: String,
    val ordinal: Int,
) {
    fun wireName(): String = name

    /** Whether the app may set this property; the connection state is the cloud's own. */
    fun isWritable(): Boolean = this != CONNECTION_STATE

    companion object {
        val CONNECTION_STATE = PropertyKey("connectionState", 176)

        private val keys: List<PropertyKey> =
            listOf(
                PropertyKey("applianceState", 1),
                PropertyKey("signalStrength", 7),
                PropertyKey("description", 8),
                PropertyKey("temperature", 16),
                PropertyKey("lightMode", 54),
                PropertyKey("scheduleTime", 58),
                PropertyKey("fanMode", 61),
                PropertyKey("mode", 62),
                PropertyKey("swingMode", 67),
                PropertyKey("primaryFilterTime", 69),
                PropertyKey("secondaryFilterTime", 70),
                PropertyKey("switchOn", 71),
                PropertyKey("lockState", 72),
                PropertyKey("alerts", 77),
                PropertyKey("tankState", 81),
                PropertyKey("networkInterface", 122),
                CONNECTION_STATE,
                PropertyKey("targetHumidity", 178),
                PropertyKey("humidity", 179),
                PropertyKey("modelNumber", 180),
                PropertyKey("modelId", 181),
                PropertyKey("verticalSwing", 182),
                PropertyKey("operativeMode", 185),
                PropertyKey("displayLight", 186),
                PropertyKey("pm25", 189),
                PropertyKey("pm25Extended", 190),
            )

        /** The key of wire name [name]; null for a property the app does not read. */
        fun fromName(name: String?): PropertyKey? = keys.firstOrNull { it.name == name }
    }
}
