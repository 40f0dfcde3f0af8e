package service

import app.ac.commands.AcCommandSender
import app.api.ApiResponseEmpty
import wellbeing.RunState2

/**
 * Switches a climate appliance (a dehumidifier) on or off, as its expanded view's power handler
 * (app.appliance32.RemoteExpandedViewSync) calls it: through the climate appliances' run state
 * command ([AcCommandSender.setApplianceState]).
 */
class ApplianceController(private val sender: AcCommandSender) {
    /** Sends the run state [power] to the appliance [applianceId]; the cloud's answer as success or failure. */
    suspend fun setPower(applianceId: String, power: RunState2): ApiResponseEmpty =
        when (val reply = sender.setApplianceState(applianceId, power)) {
            is ApiResponseEmpty -> reply
            else -> ApiResponseEmpty(success = reply == true)
        }
}
