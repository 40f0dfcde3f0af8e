package app.ui10

import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.Suspendable
import appliance.oven.CavityPosition
import oven.waterhardness.send

/**
 * Sends [commands] (field names already scoped to the cavity) to the oven [applianceId]:
 * ProbeResultSuccess when the command service took them, else a FailureOutcome with its message.
 */
suspend fun OvenController.sendCommands(
    applianceId: String,
    vararg commands: ControlCommand,
    cavityPosition: CavityPosition? = null,
    market: Any? = null,
): Suspendable = send(applianceId, arrayOf(*commands))
