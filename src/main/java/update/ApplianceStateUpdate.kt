package update

import app.wellbeing.reducer.Action2
import firmware.ApplianceStateChange
import firmware.FirmwareStatus

/** The firmware [status] and update [stateChange] of the appliance [key]. */
data class ApplianceStateUpdate(
    val key: String,
    val status: FirmwareStatus,
    val stateChange: ApplianceStateChange,
) : Action2
