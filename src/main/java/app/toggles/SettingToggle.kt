package app.toggles

/** A setting switch of a list: its [id] and whether it is on. */
data class SettingToggle(val id: String, val isOn: Boolean = false)
