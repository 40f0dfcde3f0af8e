package app.appliance29

import app.event.LoggableAction
import app.report.ProvisioningErrorReport
import app.result2.LogEvent
import app.wellbeing.reducer.Action2

/**
 * Adds the report of a failed appliance setup to the setup log (the
 * provisioning retry handler's shape of [AddAppliance], which adds an updatable appliance).
 */
data class AddAppliance2(val report: ProvisioningErrorReport) : Action2, LoggableAction {
    override val description: String
        get() = ""

    override fun getEvents(): List<LogEvent> =
        listOf(LogEvent("Provisioning failed: ${report.applianceId} ${report.errorCode}"))
}
