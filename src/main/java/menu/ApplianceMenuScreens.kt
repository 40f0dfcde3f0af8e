@file:JvmName("ApplianceMenuScreens")

package menu

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.components.AppTopBar
import welvemex.WelveMexViewModel
import welvemex.WelveMexViewModelImpl

/**
 * The appliance menu's top bar for [navController]'s graph (app.coroutine.timed.ScreenContent,
 * route kind 24): the title of the menu's view model (the one the menu screen itself uses,
 * app.screens2.ApplianceScreen) and a back button that goes one step back in [navController].
 */
@Composable
fun WelveMexTopBar(navController: NavController) {
    val menuViewModel: WelveMexViewModel = viewModel<WelveMexViewModelImpl>()
    AppTopBar(
        title = menuViewModel.uiState.title,
        showNavigationIcon = true,
        onNavigationClick = { navController.popBackStack() },
    )
}
