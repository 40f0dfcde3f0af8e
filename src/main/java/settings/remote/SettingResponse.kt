package settings.remote

import kotlinx.serialization.Serializable
import settings.model.SettingValue

/** The settings service's answer about one setting; [setting] is null when it gives none. */
@Serializable
data class SettingResponse(val setting: SettingValue? = null)
