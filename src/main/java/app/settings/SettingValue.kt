package app.settings

/** One appliance setting to write: the setting's [key] and its new numeric [value]. */
data class SettingValue(val key: String, val value: Int)
