package app.ui10

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.tracking.setScreenName
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** Opens the in-app link [route]. */
fun NavController.openLink(route: String) {
    navigate(route)
}

/**
 * Opens the product details of [appliance] (nothing for none): it becomes the selected appliance,
 * then its details screen opens where it has one.
 */
fun ActionViewModel.openProductDetails(navController: NavController, appliance: Appliance?) {
    if (appliance == null) return
    dispatch(actions.DashboardRoutes(appliance.id))
    app.ui11.ViewChartsAction.routeFor(appliance, null)?.let {
        app.ui11.NavigationHelpers.navigateTo(navController, it, false, 6)
    }
}

/** This date and time in the device's time zone. */
fun LocalDateTime.toLocalInstant(): Instant = toInstant(TimeZone.currentSystemDefault())

/** Names the screen this event is sent for. */
fun AnalyticsEvent.withScreenName(screenName: String): AnalyticsEvent = setScreenName(screenName)
