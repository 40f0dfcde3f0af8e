package webshop.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.ac.mutableNavigation
import app.ui.ac.navigation

/**
 * Carries out the web shop page's pending navigation request on [navController] (an empty route
 * goes back, another route is opened) and clears it, so a recomposition does not act twice; as
 * the AC screens' web shop page does (AcScreens.showMessage). NavigationHelpers.showWebShop and
 * WebShopScreens.showScreen draw it.
 */
@Composable
fun WebShopNavigationEffect(navigator: WebShopNavigator, navController: NavController) {
    val request = navigator.navigation
    if (request.isVisible) {
        if (request.route.isEmpty()) {
            navController.popBackStack()
        } else {
            navController.navigate(request.route)
        }
        navigator.mutableNavigation.value = request.copy(isVisible = false)
    }
}
