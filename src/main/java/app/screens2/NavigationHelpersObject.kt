package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import webshop.ui.WebShopNavigator
import app.screens2.DrainInstructionsScreen as drainInstructionsScreen
import webshop.ui.WebShopNavigationEffect

/** The navigation composables that the compiled screens call on this name (webshop.ui.ComposeActionWrapper kind 0, app.ui.actions.ActionDispatcher). */
object NavigationHelpers {
    /** The web shop page's pending navigation: [WebShopNavigationEffect]. */
    @JvmStatic
    @Composable
    fun showWebShop(navigator: WebShopNavigator, navController: NavController) = WebShopNavigationEffect(navigator, navController)
    /** The drain instructions screen (NavigationHelpers.kt's DrainInstructionsScreen), for app.ui.actions.ActionDispatcher kinds 3 and 4. */
    @JvmStatic
    @Composable
    fun DrainInstructionsScreen(navController: NavController, applianceId: String) = drainInstructionsScreen(navController, applianceId)
}
