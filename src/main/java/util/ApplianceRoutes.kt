package util

import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import connected.ConnectedAppliance
import extensions.analyticsProperties

/** Adds the appliance's id and type to [event] (nothing for no appliance). */
fun addAppliance(event: AnalyticsEvent, appliance: ConnectedAppliance?) {
    if (appliance == null) return
    event.params = (event.params ?: emptyMap()) + analyticsProperties(appliance.appliance)
}

/** The route of a screen: its three parts joined by "/". */
fun buildScreenRoute(screen: String, first: String, second: String): String = "$screen/$first/$second"

/** Opens the expanded view of the appliance at [destination]. */
fun openExpandedView(destination: String, viewModel: Any?, appliance: Any?, navController: NavController) {
    navController.navigate(destination)
}
