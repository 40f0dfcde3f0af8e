package app.commands

import app.appliance.state.ApplianceSnapshot
import app.appliance17.ControlCommand
import app.loader.OvenController
import app.ui10.RequestSender
import app.support.Suspendable

/**
 * Where the effect handlers send an appliance's control commands: the appliance command service
 * (the same one under both names its callers read).
 */
class CommandRepository(val service: OvenController) {
    val api: OvenController get() = service
}

/** Sends [commands] to the appliance [applianceId] through [service]. */
suspend fun sendCommands(service: OvenController, applianceId: String, vararg commands: ControlCommand): Suspendable =
    RequestSender.sendCommands(service, applianceId, arrayOf(*commands))

/** Which of a snapshot's commands a screen sends: those of [program] (null: the program the appliance runs). */
data class CommandContext(val program: String? = null)

/** The control commands of an appliance snapshot. */
class SnapshotCommands(private val snapshot: ApplianceSnapshot) {
    /**
     * The commands that set the parameters of the program [context] names (or the running one) to
     * the values the snapshot holds; none without parameters.
     */
    fun availableFor(context: CommandContext): List<ControlCommand> {
        val params = snapshot.params() ?: return emptyList()
        val program = context.program ?: params.program ?: return emptyList()
        return params.settings.programs[program].orEmpty().map { (key, value) -> ControlCommand(key, value) }
    }
}

/** The control commands of [snapshot]. */
fun commandsOf(snapshot: ApplianceSnapshot): SnapshotCommands = SnapshotCommands(snapshot)
