package app.appliance.filter

import app.appliance17.ControlCommand
import app.recipe2.HoodApplianceManager
import app.support.CommandOutcome

/**
 * The hood settings the hood screens change (filter mode and type, fan level ...): each change is
 * sent as appliance commands through the hood manager, which waits for the appliance to report
 * them back.
 */
class DishSettingsSource internal constructor(private val hoodManager: HoodApplianceManager) {

    /** Sends [commands] to the hood [applianceId]; a send the cloud rejects is a failure. */
    suspend fun runQuery(applianceId: String, vararg commands: ControlCommand): CommandOutcome =
        hoodManager.sendCommand(applianceId, {}, *commands)
}
