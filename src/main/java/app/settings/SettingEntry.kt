package app.settings

/** One reported setting of an appliance, named by its [key] (see app.brightness.HoodSetting). */
data class SettingEntry(val key: String)
