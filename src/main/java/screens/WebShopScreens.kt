package screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import webshop.ui.WebShopNavigator
import webshop.ui.WebShopNavigationEffect

/** The web shop screen's composables that webshop.ui.ComposeActionWrapper (other kinds) calls. */
object WebShopScreens {
    /** The web shop page's pending navigation: [WebShopNavigationEffect]. */
    @JvmStatic
    @Composable
    fun showScreen(navigator: WebShopNavigator, navController: NavController) = WebShopNavigationEffect(navigator, navController)
}
