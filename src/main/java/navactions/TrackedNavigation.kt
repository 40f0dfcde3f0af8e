package navactions

import actions.ScreenActions
import androidx.navigation.NavHostController

/** A settings row's navigation: opens the route it is handed. */
class TrackedNavigation(private val navController: NavHostController, private val actions: ScreenActions) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        if (route is String) navController.navigate(route)
    }
}
