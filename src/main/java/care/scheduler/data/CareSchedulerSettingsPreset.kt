/*
 * Serializable record for one care scheduler preset: its type, an on flag, an optional time of day
 * and an order value. The time defaults to null, so decoded input may leave it out.
 */
package care.scheduler.data

import kotlinx.datetime.LocalTime as D_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.scheduler.data.CareSchedulerSettingsPreset")
data class CareSchedulerSettingsPreset(
    val type: CareSchedulerSettingsPresetType,
    val presetOn: Boolean,
    val time: D_2? = null,
    val order: Int
)
