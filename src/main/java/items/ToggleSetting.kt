package items

/** Whether a setting can be changed now. */
enum class SettingStatus {
    Enabled,
    Disabled,
}

/** A setting switched on or off ([checked]), changeable while its [status] is Enabled. */
data class ToggleSetting(
    val status: SettingStatus = SettingStatus.Enabled,
    val checked: Boolean = false,
)
