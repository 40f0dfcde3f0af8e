package service

import app.ac.commands.AcCommandSender
import app.api.ApiResponseEmpty
import wellbeing.RunState2

/**
 * Switches a climate appliance (a dehumidifier) on or off, as its expanded view's power handler
 * (app.appliance32.RemoteExpandedViewSync) calls it: through the climate appliances' run state
 * command ([AcCommandSender.setApplianceState]). A command the cloud refused also runs [onRefused]
 * (the middleware's error message; RemoteExpandedViewSync itself shows none).
 */
class ApplianceController(private val sender: AcCommandSender, private val onRefused: suspend () -> Unit = {}) {
    /** Sends the run state [power] to the appliance [applianceId]; the cloud's answer as success or failure. */
    suspend fun setPower(applianceId: String, power: RunState2): ApiResponseEmpty {
        val result = when (val reply = sender.setApplianceState(applianceId, power)) {
            is ApiResponseEmpty -> reply
            else -> ApiResponseEmpty(success = reply == true)
        }
        if (!result.success) onRefused()
        return result
    }
}
