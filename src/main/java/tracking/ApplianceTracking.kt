package tracking

import connected.ConnectedAppliance

/** What the remote view's events carry of an appliance: the appliance and its label (its model name). */
class ApplianceTracking(val appliance: ConnectedAppliance?) {
    val label: String get() = appliance?.info()?.model()?.name().orEmpty()
}
