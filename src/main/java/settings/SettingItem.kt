package settings

/** A setting shown as a row with a switch: whether it can be changed ([isEnabled]). */
data class SettingItem(val isEnabled: Boolean)
