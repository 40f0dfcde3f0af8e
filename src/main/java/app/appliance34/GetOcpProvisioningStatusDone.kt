/*
 * Carries the provisioning-status response along with the requestDetails copied from the request,
 * so getOcpProvisioningStatusStart can pass both on.
 */
package app.appliance34

import app.event.LogSource
import app.list.ListFactory
import app.niu.OcpResponse
import app.result2.LogEvent

data class GetOcpProvisioningStatusDone(
    val applianceIdentifier: String,
    val provisioningStatusEntity: OcpResponse,
    val requestDetails: String?
) : EventBase(), LogSource {
    override fun label() = ""
    /**
     * Unlike the other Done events, the response is logged through its string form rather than
     * toJson.
     */
    override fun logEvents() = ListFactory.of(
            LogEvent(
            "GetOCPProvisioningStatus received",
            "Response: ${provisioningStatusEntity}"
    ))
}
