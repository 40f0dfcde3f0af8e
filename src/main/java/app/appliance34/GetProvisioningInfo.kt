/*
 * Event requesting provisioning info for an appliance identified by pnc, elc, serial number and
 * MAC address; enrollApplianceFlow passes these four values to the service.
 */
package app.appliance34

import app.event.LogSource
import app.list.ListFactory
import app.provisioning.ApplianceEndpoint
import app.result2.LogEvent

data class GetProvisioningInfo(
    val applianceIdentifier: String,
    private val apiBaseUrl: String,
    val pnc: String,
    val elc: String?,
    val serialNumber: String,
    val macAddress: String
) : EventBase(), LogSource {
    override fun label() = ""
    /**
     * A null elc is replaced with an empty string so the endpoint URL can still be built.
     */
    override fun logEvents() = ListFactory.of(
            LogEvent(
                "GetProvisioningInfo requested",
                "URL: ${apiBaseUrl}${ApplianceEndpoint.PROVISIONING_INFO.url(pnc, serialNumber, macAddress, elc ?: "")}"
    ))
}
