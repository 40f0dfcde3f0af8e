package settingchanges

/** A setting of appliance [applianceId] was switched. */
data class SettingChanged(val applianceId: String, val setting: String, val checked: Boolean)
