@file:JvmName("NotificationNavigation")

package app.home

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.api.WelveViaSettings
import app.appliance.model.Appliance
import app.core2.SelectAppliance
import app.messaging.state.ShowNotificationEffect
import app.routing.navigateToRoute
import app.routing.navigateToTopLevel
import app.screens2.navigateToWelveVia
import app.screens2.openOvenCard
import app.ui11.buildExpandedRoute
import app.welvevia.WelveViaEntryPoint
import appliance.oven.CavityPosition

/**
 * The navigation steps of the push notification handling (app.actions.ApplianceActionHandler):
 * opening a tab, an appliance's card or its assisted cooking, and closing a screen.
 */

/** Opens the tab [tab] ("feed", "tasks" ...), as a top-level screen; nothing without a navigator. */
fun navigateToTab(navigator: NavController?, tab: String) {
    navigator.navigateToTopLevel(tab)
}

/** Closes the screen on top. */
fun popScreen(navController: NavController) {
    navController.popBackStack()
}

/**
 * Opens the card of [appliance] (selected first); nothing without an appliance or where its type
 * has no card.
 */
fun refill(navController: NavController?, actionVModel: ActionViewModel, appliance: Appliance?) {
    if (appliance == null) return
    actionVModel.dispatch(SelectAppliance(appliance.id))
    buildExpandedRoute(appliance, null)?.let { navController.navigateToRoute(it) }
}

/**
 * Opens assisted cooking for the oven the notification of [notificationEffect] is about (selected
 * first): its intro where it is due, else the steps it last used or its categories. The oven's
 * single cavity is used (a placeholder: the notification names none; [settingsParam] carries no
 * cavity either).
 */
suspend fun assisted(
    navController: NavController?,
    actionVModel: ActionViewModel,
    notificationEffect: ShowNotificationEffect,
    settingsParam: WelveViaSettings?,
) {
    val applianceId = notificationEffect.message.applianceId()
    actionVModel.dispatch(SelectAppliance(applianceId))
    openOvenCard(navController as? NavHostController, applianceId, CavityPosition.SINGLE.name, null, true)
}

/**
 * Opens the assisted cooking steps [applianceData] (the loaded program's steps) for the cavity
 * [cavityId] of [applianceId], entered from [dialogState], for the program [selectedProgram]
 * (app.screens2.navigateToWelveVia).
 */
fun navigateToLoadSettings(
    navController: NavController,
    applianceId: String,
    cavityId: String,
    applianceData: List<*>,
    dialogState: WelveViaEntryPoint?,
    selectedProgram: String?,
) {
    navigateToWelveVia(
        navController as NavHostController,
        applianceId,
        cavityId,
        applianceData.map { it.toString() },
        dialogState,
        selectedProgram,
    )
}
