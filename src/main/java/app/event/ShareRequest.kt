package app.event

import app.events.Event

/**
 * A request to share the app's logs (LogSharer handles them): the provisioning logs through the
 * system share sheet ([ShareProvisioningLogs]), then the same logs to Datadog
 * ([ShareOneAppLogsOnDatadog]).
 */
abstract class ShareRequest : Event()

/** Shares the provisioning logs through the system share sheet. */
object ShareProvisioningLogs : ShareRequest() {
    override fun toString(): String = "ShareProvisioningLogs"
}
