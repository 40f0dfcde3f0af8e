/*
 * Result of the provisioning-info lookup, emitted by enrollApplianceFlow; fetchOcpChallenge reads
 * its status and body, and the log shows the response as JSON.
 */
package app.appliance34

import app.event.LogSource
import app.list.ListFactory
import app.niu.OcpResponse
import app.result2.LogEvent

data class GetProvisioningInfoDone(
    val applianceIdentifier: String,
    val provisioningInfoEntity: OcpResponse
) : EventBase(), LogSource {
    override fun label() = ""
    override fun logEvents() = ListFactory.of(
            LogEvent(
                "GetProvisioningInfo received",
                "Response: ${provisioningInfoEntity.toJson()}"
    ))
}
