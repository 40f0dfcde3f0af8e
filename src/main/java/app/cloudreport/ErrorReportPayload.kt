package app.cloudreport

import app.provisioning.entity.CloudAgentPayload
import kotlinx.serialization.Serializable

/**
 * The error report that starts the cloud agent of an appliance whose setup failed: the appliance,
 * when the error was seen, its model, the last fault's code, what identifies the fault (the
 * network's status) and the appliance's manufacturer (its enrolment provider).
 */
@Serializable
data class ErrorReportPayload(
    val applianceId: String,
    val errorTime: String,
    val model: String,
    val fault: String,
    val faultIdentifier: String,
    val manufacturer: String,
) : CloudAgentPayload
