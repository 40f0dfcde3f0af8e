/*
 * Event carrying an appliance id, its fan speed setting as an ApplianceMode2 and a
 * ProgramStateMapper progress value.
 */
package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.ApplianceMode2

data class UpdateFanSpeedSetting(
    val applianceId: String,
    val fanSpeedSetting: ApplianceMode2,
    val progress: ProgramStateMapper
) : Event()
