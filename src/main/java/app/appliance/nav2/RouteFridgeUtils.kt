package app.appliance.nav2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/**
 * app.ui10.FridgeUtils' fan speed screen in the compiled form ComposableRouteHandler calls it in
 * (with the appliance id named), handed on through the Java bridge [RouteBridges].
 */
object RouteFridgeUtils {
    fun FanSpeedScreen(changed: Int, navController: NavController, applianceId: String, composer: Composer) =
        RouteBridges.fridgeFanSpeedScreen(changed, navController, applianceId, composer)
}
