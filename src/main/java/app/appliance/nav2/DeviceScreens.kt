@file:JvmName("DeviceScreens")

package app.appliance.nav2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.reader.FavoriteEditViewModel
import app.ui10.ApplianceContent
import app.ui11.tasteMenu
import ota.ApplianceOtaState

/**
 * The device screen that ApplianceNavContent's kind 1 draws (the hood's expanded view, route
 * "appliance_card_expanded/hoodExpandedViewRoute/{applianceId}"), in the compiled form its Java
 * call takes (an explicit Composer and changed int). The tree's screen for it is the hood's remote
 * screen, app.ui10.DeviceComposables' ApplianceContent (HoodRemoteViewModel: the fan, its speed and
 * timer, the light and the filters of hood [applianceId]); its meatball menu button (shown for the
 * taste menu's entries, app.ui11.tasteMenu) opens the appliance's menu ([onMenu], the route
 * "tasteMeatballRoute"). [ota] and [actions] (the favourites'
 * view model) have no part on the hood's screen.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderDeviceScreen(
    navController: NavHostController,
    applianceId: String,
    ota: ApplianceOtaState,
    actions: FavoriteEditViewModel?,
    onMenu: () -> Unit,
) {
    ApplianceContent(
        navController = navController,
        applianceId = applianceId,
        menu = tasteMenu(),
        connection = null,
        onMeatballMenuClick = onMenu,
    )
}
