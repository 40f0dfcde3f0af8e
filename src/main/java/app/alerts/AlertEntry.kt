package app.alerts

import alertstate.AcknowledgeStatus
import alertstate.AlertSeverity

/**
 * One alert that an appliance reports: how serious it is, whether it was acknowledged, and what
 * it is about.
 */
data class AlertEntry(
    val severity: AlertSeverity,
    val acknowledgeStatus: AcknowledgeStatus,
    val alarmType: AlarmType
) {
    /** Same as [severity]. */
    val level: AlertSeverity get() = severity

    /** Same as [alarmType]. */
    val type: AlarmType get() = alarmType
}
