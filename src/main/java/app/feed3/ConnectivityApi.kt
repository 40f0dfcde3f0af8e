package app.feed3

import app.wellbeing.reducer.Action2

/**
 * An appliance that setup has just enrolled or found among the cloud's appliances: its
 * [applianceId], its [applianceName] and its [connectivity] when known (app.enrollment.ApplianceEnrollment).
 */
data class ConnectivityApi(
    val applianceId: String,
    val applianceName: String?,
    val connectivity: Any? = null,
) : Action2
