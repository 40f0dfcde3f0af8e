package settingsrequest

/** One setting the user chose for the program assistant. */
data class SettingValue(val value: String) {
    /** The value as the API takes it. */
    fun apiValue(): String = value
}

/** The settings the user chose: temperature, drying, spin speed and the cycle sensor. */
data class SettingsSelection(
    val analogTemp: SettingValue,
    val drying: SettingValue,
    val spinSpeed: SettingValue,
    val runsCycleSensor: SettingValue,
)

/** A request for the program assistant settings of the program [programUID]. */
data class SettingsRequest(val programUID: String, val settingsParts: SettingsSelection)
