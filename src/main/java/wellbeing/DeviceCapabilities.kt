package wellbeing

/** The capabilities document of a dehumidifier: its components by key. */
data class DeviceCapabilities(
    val values: Map<String, Any?>,
) {
    /** The component of [key]; null where the document holds none. */
    fun find(key: SettingKey): Any? = values[key.getKey()]
}
