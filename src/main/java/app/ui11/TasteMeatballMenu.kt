package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.account.ActionDispatcher
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.brightness.FilterKind2
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.viewmodel2.FlowViewModel
import menu.MeatballMenu
import menu.MeatballMenuItem
import menu.MenuRow
import menuitems.MenuIcon
import menuitems.MenuText
import meatball.MeatballMenuHandler
import org.koin.compose.koinInject
import scaffold.AppScaffold
import topbar.BackHandlerState

/**
 * The meatball menu of a taste appliance (hood, hob: the route "tasteMeatballRoute" that their screens'
 * menu button opens, app.coroutine.timed.RouteNavigator 15-17): the entries of [tasteMenu], each one
 * row; a tap hands the entry to the menu's handler (app.account.ActionDispatcher kind 4), which opens
 * its screen for the appliance the store holds as selected (the one the user opened).
 */
@Composable
fun TasteMeatballMenu(navController: NavController, menu: MeatballMenu = tasteMenu()) {
    val store = koinInject<FlowViewModel>()
    val labels = koinInject<LabelResolver>()
    val tracker = AnalyticsTracker(koinInject<TrackingDispatcher>())
    val state by store.state.collectAsState()
    val list = (state as? AppState)?.coreState?.applianceListState
    val appliance = list?.selectedApplianceId?.let { list.findAppliance(it) }
    val handler = TasteMenuHandler(navController, { action: Any? -> store.dispatch(action!!) }, appliance, tracker)
    // the handler's call for an entry it does not open itself: the taste menu lists none
    val otherEntry: (Any?) -> Any? = { Unit }
    AppScaffold(
        title = appliance?.name,
        navigation = BackHandlerState({ navController.popBackStack() }, "TopNavBar back button"),
        action = null,
    ) {
        Column {
            menu.items.forEach { item ->
                MenuRow(
                    icon = MenuIcon(0, androidx.compose.ui.graphics.Color.Unspecified),
                    title = MenuText(labels.getString(item.name)),
                    showDivider = true,
                    onClick = { ActionDispatcher(item, handler, appliance?.id, otherEntry, 4).invoke() },
                )
            }
        }
    }
}

/**
 * The entries of a taste appliance's meatball menu: those whose screens the app's appliance menu
 * graph holds ("edit_appliance_name", "notificationSettingRoute", "appliance_info"; placeholder, no
 * file lists a type's entries; the order is the menu enum's).
 */
fun tasteMenu(): MeatballMenu = MeatballMenu(listOf(MeatballMenuItem.EDIT_NAME, MeatballMenuItem.NOTIFICATION_SETTINGS, MeatballMenuItem.PRODUCT_INFORMATION))

/** Where the taste menu's entries go: [navController], the store ([onAction]) and analytics ([tracker]). The taste menu lists no filter entry. */
private class TasteMenuHandler(
    override val navController: Any,
    override val onAction: Any,
    override val appliance: Any?,
    override val tracker: Any,
) : MeatballMenuHandler {
    override fun openFilter(kind: FilterKind2) = Unit

    override fun openEvlaTor(appliance: Appliance?, kind: FilterKind2) = Unit
}
