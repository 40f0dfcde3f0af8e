/*
 * Event asking for one appliance's OCP provisioning status; getOcpProvisioningStatusFlow queries
 * by applianceId and copies requestDetails unchanged into the Done event.
 */
package app.appliance34

import app.event.LogSource
import app.list.ListFactory
import app.provisioning.ApplianceEndpoint
import app.result2.LogEvent

data class GetOcpProvisioningStatus(
    val applianceIdentifier: String,
    private val apiBaseUrl: String,
    val applianceId: String,
    val requestDetails: String?
) : EventBase(), LogSource {
    override fun label() = ""
    /**
     * The URL path comes from ApplianceEndpoint with applianceId filled in.
     */
    override fun logEvents() = ListFactory.of(
            LogEvent(
                "GetProvisioningStatus requested",
                "URL: ${apiBaseUrl}${ApplianceEndpoint.OCP_PROVISIONING_STATUS.url(applianceId)}"
    ))
}
