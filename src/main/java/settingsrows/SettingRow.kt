package settingsrows

/** A row of a settings list: the setting it switches. */
data class SettingRow(val setting: String)
