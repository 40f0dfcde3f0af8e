package alerts

import app.alerts.AlertEntry
import app.alerts.ReportComponent

/**
 * The alerts an appliance reports under one key ([key], inside [parentKey]) as a component of its
 * report: the decoded [entries].
 */
data class AlertListComponent(
    val entries: List<AlertEntry>,
    val parentKey: String,
    val key: String,
) : ReportComponent(entries) {
    override fun label(): String = key
}
