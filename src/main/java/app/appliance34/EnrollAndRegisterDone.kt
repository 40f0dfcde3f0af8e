/*
 * Result of enrollment, emitted by registerApplianceFlow and consumed by enrollAndRegisterStart,
 * which forwards the response's status and whole body; the log shows the response as JSON.
 */
package app.appliance34

import app.event.LogSource
import app.list.ListFactory
import app.niu.OcpResponse
import app.result2.LogEvent

data class EnrollAndRegisterDone(
    val applianceIdentifier: String,
    val enrollApplianceRespEntity: OcpResponse
) : EventBase(), LogSource {
    override fun label() = ""
    override fun logEvents() = ListFactory.of(
            LogEvent(
            "Enroll Appliance received",
            "Response: ${enrollApplianceRespEntity.toJson()}"
    ))
}
