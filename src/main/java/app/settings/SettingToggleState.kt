package app.settings

/** A settings toggle row: its title, description and whether it is on. */
data class SettingToggleState(val title: String, val description: String, val checked: Boolean)
