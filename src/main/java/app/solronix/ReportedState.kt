package app.solronix

import app.alerts.ReportComponent
import app.alerts.ReportedProperties

/** The reported state of an appliance: the components it reports. */
internal class ReportedState(val reportedComponents: List<ReportComponent>)

/** The state the appliance reports (its reported block). */
internal val ReportedProperties.state: ReportedState?
    get() = reported?.let { ReportedState(it.reportedComponents.filterIsInstance<ReportComponent>()) }
