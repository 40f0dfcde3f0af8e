package app.ui10

import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.Suspendable
import appliance.oven.CavityPosition
import org.koin.core.context.GlobalContext
import oven.waterhardness.send

/**
 * Sends control commands to an appliance (field names already scoped to the cavity) through the
 * appliance command service and gives the result: ProbeResultSuccess when the service took them,
 * else a FailureOutcome with its message.
 */
object RequestSender {

    suspend fun sendCommands(
        apiClient: OvenController,
        applianceId: String,
        commands: Array<ControlCommand>,
        cavityPosition: CavityPosition? = null,
        market: Any? = null,
    ): Suspendable = apiClient.send(applianceId, commands)

    suspend fun sendCommand(
        api: Any?,
        applianceId: String,
        commands: Array<ControlCommand>,
        cavity: CavityPosition? = null,
        market: Any? = null,
    ): Suspendable = controller(api).send(applianceId, commands)

    suspend fun send(
        source: Any?,
        applianceId: String,
        commands: Array<ControlCommand>,
        cavityPosition: CavityPosition? = null,
    ): Suspendable = controller(source).send(applianceId, commands)

    suspend fun send(
        ports: Any?,
        path: String,
        cmds: Array<ControlCommand>,
        isControlCommand: Boolean,
        transformer: Any?,
        onSuccess: Any?,
    ): Suspendable = controller(ports).send(path, cmds)

    private fun controller(source: Any?): OvenController =
        source as? OvenController ?: GlobalContext.get().get()
}
