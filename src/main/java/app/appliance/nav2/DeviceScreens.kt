@file:JvmName("DeviceScreens")

package app.appliance.nav2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation9.PlainDestination
import app.reader.FavoriteEditViewModel
import ota.ApplianceOtaState

/**
 * The device screen that ApplianceNavContent's kind 1 draws (the hood's expanded view, route
 * "appliance_card_expanded/hoodExpandedViewRoute/{applianceId}"), in the compiled form its Java
 * call takes (an explicit Composer and changed int). No file gives its content, so it is the
 * plainest destination (app.navigation9.PlainDestination): the appliance's id and, while one is
 * known, its firmware update status as lines, and the appliance's menu ("tasteMeatballRoute", which
 * [onMenu] opens) as its one action. [actions] (the favourites' view model) has no part on this form.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderDeviceScreen(
    navController: NavHostController,
    applianceId: String,
    ota: ApplianceOtaState,
    actions: FavoriteEditViewModel,
    onMenu: () -> Unit,
) {
    PlainDestination(
        "hoodExpandedViewRoute",
        navController,
        lines = listOfNotNull(applianceId, ota.status?.name),
        actions = listOf("tasteMeatballRoute" to onMenu),
    )
}
