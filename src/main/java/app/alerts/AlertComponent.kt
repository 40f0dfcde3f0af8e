/*
 * Report component that carries alert entries under a name, which is also its label.
 */
package app.alerts

import app.alerts.AlertEntry

data class AlertComponent(
    val name: String,
    val value: List<AlertEntry>,
    val level: String
) : ReportComponent(value) {
    override fun label(): String {
        return name
    }

}
