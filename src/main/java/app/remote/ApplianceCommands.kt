package app.remote

import app.api.ApiResponseEmpty
import app.appliance.registry.ApplianceCommandService
import app.appliance17.ControlCommand

/** Sends one [command] to the appliance [applianceId]; the cloud's answer tells whether it was taken. */
suspend fun sendApplianceCommand(service: ApplianceCommandService, applianceId: String, command: ControlCommand): ApiResponseEmpty =
    service.send(applianceId, command)
