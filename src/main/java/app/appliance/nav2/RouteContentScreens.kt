package app.appliance.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.care.debugmenu.AppState
import licences.LicenceEntry
import licences.LicenceList
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.elvinor.ElviNorViewModel
import app.screens2.AppLicencesMenu
import app.screens2.LightsAndControlsMenu
import app.store.viewmodel.StoreViewModelFactory

/**
 * The settings screens RouteContent shows (ids 8 and 15), with the fridge settings view model the
 * screens take, built by the store view-model factory from the store view model RouteContent has.
 */
@Composable
fun LightsAndControlsRoute(owner: ActionViewModel, navController: NavController) {
    LightsAndControlsMenu(viewModel<ElviNorViewModel>(factory = StoreViewModelFactory(owner)), navController)
}

@Composable
fun AppLicencesRoute(owner: ActionViewModel, navController: NavController) {
    // The menu lists the app's licences as the store keeps them (AppState.openSourceLicenses, its SetPlatform branch).
    val licenses = (owner.store.state.collectAsState().value as AppState).openSourceLicenses.app
    LaunchedEffect(licenses) { LicenceList.entries.value = licenses.map { LicenceEntry(it.name, "", it.link) } }
    AppLicencesMenu(viewModel<ElviNorViewModel>(factory = StoreViewModelFactory(owner)), navController)
}
