package app.navigation9

import androidx.navigation.NavHostController
import app.connectivity2.FeatureToggleManager

/**
 * The click callbacks of the account screen's routes that open a screen behind a feature toggle;
 * [kind] picks the callback; kind 0, the one built, opens the payment web view (route "paymentWebview", the
 * callback's name, as no file names the route); it opens only where the graph has that route.
 * [featureToggleManager] is kept for the toggle no file names.
 */
class ToggleNavigationAction(
    @JvmField val featureToggleManager: FeatureToggleManager,
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val route = "paymentWebview"
        if (navController.graph.findNode(route) != null) {
            navController.navigate(route)
        }
        return Unit
    }
}
