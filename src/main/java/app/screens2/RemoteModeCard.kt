package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.filter3.FilterType

/** The hob filter screen under the name the appliance routes call it by (route 2, "hobFilter"). */
object RemoteModeCard {
    /** The hob filter screen of [applianceId]'s [filterType] filter. */
    @Composable
    @JvmStatic
    fun showHobFilter(navController: NavController, applianceId: String, filterType: FilterType) {
        ScreenRouter.FilterRoute(navController, applianceId, filterType, false)
    }
}
