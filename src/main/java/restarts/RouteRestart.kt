package restarts

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui10.ScreenContent2
import devices.DeviceInfo
import routing.RouteHandler

/** Composes the cold storage screen's route again with the arguments it was given ([kind] 9). */
class RouteRestart(
    val device: DeviceInfo,
    val navController: NavController,
    val routeHandler: RouteHandler,
    val onMeatballMenuClick: () -> Unit,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenContent2.ScreenRoute(device, navController, routeHandler, onMeatballMenuClick, composer, changed or 1)
    }
}
