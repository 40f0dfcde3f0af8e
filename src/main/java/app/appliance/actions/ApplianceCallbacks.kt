package app.appliance.actions

import androidx.navigation.NavHostController
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher

/**
 * The entry choice of the appliance menu (app.assist.ScreenTransitionLambda kind 1; [kind] 17):
 * tracks the chosen [route] for [appliance] and opens it.
 */
class ApplianceCallbacks(
    @JvmField val tracker: TrackingDispatcher,
    @JvmField val appliance: Appliance,
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(route: String) {
        tracker.track(AnalyticsEvent("appliance_menu", mapOf("route" to route, "applianceId" to appliance.id)))
        navController.navigate(route)
    }
}
