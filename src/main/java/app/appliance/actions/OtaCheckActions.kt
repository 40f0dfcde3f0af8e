package app.appliance.actions

import app.ota.model.DeviceUpdateState
import app.ota.model.UpdateStatus
import app.wellbeing.reducer.Action2

/**
 * An appliance's page was opened, with the appliance's update [status] and [deviceState] as last
 * reported: the update middleware (ProvisioningRepository, role 2) checks what to show for it.
 */
data class ApplianceOpenedAction(
    val applianceId: String,
    val status: UpdateStatus,
    val deviceState: DeviceUpdateState,
) : Action2

/** Asks the update middleware to check every listed appliance for pending updates. */
object MelroZaAction : Action2
