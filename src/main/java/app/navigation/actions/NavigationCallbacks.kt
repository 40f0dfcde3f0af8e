package app.navigation.actions

import androidx.navigation.NavHostController

/**
 * The back and close callbacks of the appliance menu (app.assist.ScreenTransitionLambda kind 1):
 * [kind] 17 goes one step back, 18 (close) leaves the menu ("appliance_menu") with whatever
 * it opened on top of it.
 */
class NavigationCallbacks(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> if (!navController.popBackStack("appliance_menu", true)) navController.navigateUp()
            else -> navController.navigateUp()
        }
    }
}
