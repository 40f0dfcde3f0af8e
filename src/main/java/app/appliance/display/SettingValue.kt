package app.appliance.display

/** One selected setting of a program: the setting's [key] (its path) and its [value] as text. */
data class SettingValue(val key: String, val value: String)
