package app.appliance.state

import app.appliance.params.ApplianceParams

/** A snapshot of an appliance: its parameters ([params]; null while it has none). */
class ApplianceSnapshot(private val applianceParams: ApplianceParams? = null) {
    fun params(): ApplianceParams? = applianceParams
}
