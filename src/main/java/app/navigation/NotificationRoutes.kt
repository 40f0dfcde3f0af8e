@file:JvmName("NotificationRoutes")

package app.navigation

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.connectivity2.StringProvider
import app.home.assisted
import app.home.refill
import app.messaging.state.ShowNotificationEffect
import app.ui11.buildExpandedRoute

/**
 * The navigation steps of the push-notification navigation in the form that
 * app.appliance.nav.EventCollector calls them; each hands on to the one that
 * app.actions.ApplianceActionHandler uses (app.home.NotificationNavigation, app.routing).
 */

/** The route of [appliance]'s expanded card; null where its type has no card. */
fun applianceCardRoute(appliance: Appliance?, listSource: Nothing?): String? =
    buildExpandedRoute(appliance, listSource)

/** Opens the tab [tab] ("feed", "tasks" ...), as a top-level screen; nothing without a navigator. */
fun navigateToTab(navController: NavController?, tab: String) {
    app.home.navigateToTab(navController, tab)
}

/** Selects [appliance] and opens its card; nothing without an appliance or where it has no card. */
fun openApplianceCard(viewModel: ActionViewModel, navController: NavController?, appliance: Appliance?) {
    refill(navController, viewModel, appliance)
}

/**
 * Opens assisted cooking for the oven that [effect]'s notification is about (app.home.assisted);
 * [labels] carries no settings for it.
 */
suspend fun openWelveVia(
    viewModel: ActionViewModel,
    navController: NavController?,
    effect: ShowNotificationEffect,
    labels: StringProvider?,
) {
    assisted(navController, viewModel, effect, null)
}

/**
 * Opens the screen at [route]; nothing without a navigator. With [singleTop] an entry already on
 * top is reused rather than pushed again.
 */
fun NavController?.navigateToRoute(route: String, singleTop: Boolean = false) {
    val nav = this ?: return
    nav.navigate(route) {
        if (singleTop) launchSingleTop = true
    }
}
