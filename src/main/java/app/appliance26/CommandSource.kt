package app.appliance26

import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.Suspendable
import app.ui10.RequestSender

/** Sends control commands to an appliance through the oven command service ([controller]). */
class CommandSource(private val controller: OvenController) {

    suspend fun sendCommand(applianceId: String, vararg commands: ControlCommand): Suspendable =
        RequestSender.sendCommands(controller, applianceId, arrayOf(*commands))
}
