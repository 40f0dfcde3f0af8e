/*
 * Serializable name and value pair for one suggested appliance setting.
 */
package advisor.ui

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedSetting(
    val settingName: String,
    val settingValue: String
)
