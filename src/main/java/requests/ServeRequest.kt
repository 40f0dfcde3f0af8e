package requests

import app.appliance17.ControlCommand
import app.loader.OvenController
import app.support.Suspendable
import app.ui10.RequestSender

/** Sends [commands] to the appliance [applianceId] through this controller, as RequestSender does. */
suspend fun OvenController.serveRequest(applianceId: String, vararg commands: ControlCommand): Suspendable =
    RequestSender.sendCommands(this, applianceId, arrayOf(*commands))
