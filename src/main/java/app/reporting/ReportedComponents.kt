package app.reporting

import app.alerts.ReportComponent
import app.alerts.StringComponent

/**
 * The component [key] as the appliance is expected to report it with [value]; null when there is
 * no value to report.
 */
fun reportedComponent(value: String?, key: String): ReportComponent? =
    value?.let { StringComponent(key, it) }
