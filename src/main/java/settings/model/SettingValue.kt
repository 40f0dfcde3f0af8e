package settings.model

import kotlinx.serialization.Serializable

/**
 * The value of one account setting, as the settings service takes it in an update and gives it
 * back in its answer; [value] is null when the setting holds none.
 */
@Serializable
data class SettingValue(val value: Int? = null)
