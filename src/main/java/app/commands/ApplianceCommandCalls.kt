@file:JvmName("ApplianceCommandCalls")

package app.commands

import app.appliance.model.Appliance
import app.appliance.state.ApplianceSnapshot
import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.Suspendable

/**
 * The control commands of [appliance]: those of the state snapshot it holds (none when it holds
 * no snapshot).
 */
fun applianceCommands(appliance: Appliance): ApplianceCommands =
    ApplianceCommands(appliance.applianceState() as? ApplianceSnapshot ?: ApplianceSnapshot())

/** The control commands of an appliance's [snapshot], chosen by [commandsFor]. */
class ApplianceCommands(private val snapshot: ApplianceSnapshot) {
    /** The commands of the program [selection] names (or the running one); see [SnapshotCommands.availableFor]. */
    fun commandsFor(selection: CommandContext): List<ControlCommand> =
        SnapshotCommands(snapshot).availableFor(selection)
}

/** Sends [commands] to the appliance [applianceId] through this service ([sendCommands] with the service first). */
suspend fun OvenController.sendCommands(applianceId: String, vararg commands: ControlCommand): Suspendable =
    sendCommands(this, applianceId, *commands)
