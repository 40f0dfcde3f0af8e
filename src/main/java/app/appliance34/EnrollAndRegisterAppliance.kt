/*
 * Event that starts appliance enrollment; registerApplianceFlow casts the incoming action to this
 * type and sends its enrollApplianceRequest to the service.
 */
package app.appliance34

import app.enroll.EnrollPayload
import app.event.LogSource
import app.list.ListFactory
import app.result2.LogEvent

data class EnrollAndRegisterAppliance(
    private val apiBaseUrl: String,
    val enrollApplianceRequest: EnrollPayload
) : EventBase(), LogSource {
    override fun label() = ""
    /**
     * The log entry joins apiBaseUrl with a fixed provisioning path and adds the request
     * serialized with toJson.
     */
    override fun logEvents() = ListFactory.of(
            LogEvent(
                "Enroll Appliance requested",
                "URL: ${apiBaseUrl}/appliance/api/v3/appliances/provisioning/provision\n Request: ${enrollApplianceRequest.toJson()}"
            )
    )
}
