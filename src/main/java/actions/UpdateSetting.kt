package actions

import appliances.SettingType
import appliances.SettingValue

/**
 * Asks the store to change the setting of [type] of appliance [applianceId] to [value];
 * [onResult] hears how it went (the screen's saving flag).
 */
data class UpdateSetting(
    val applianceId: String,
    val type: SettingType,
    val value: SettingValue,
    val onResult: Function1<*, *>?,
)
