/*
 * Serializable wrapper that carries a whole list of care scheduler presets as one object under a
 * fixed serial name.
 */
package care.scheduler.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.scheduler.data.CareSchedulerSettingsPresets")
data class CareSchedulerSettingsPresets(
    val presets: List<CareSchedulerSettingsPreset>
)
