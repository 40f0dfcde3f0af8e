package settingsquery

/** The program assistant settings as the API takes them: each part in its API value. */
data class SettingsParts(
    val analogTemp: String,
    val drying: String,
    val spinSpeed: String,
    val runsCycleSensor: String,
)
