package app.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.meatball.ViewModelLoader
import app.meatball.careMenuRoute
import app.reader.FavoriteEditViewModel
import app.screens2.ApplianceScreen

/**
 * The appliance's details screen (app.screens2.ApplianceScreen) for callers that give its exits as
 * [onBack], [onClose] (also after the appliance is deleted) and [onPowerClick] (the appliance's own
 * action of the menu); nothing is shown until the [loader] and the favourites' view model are there.
 */
@Composable
fun ApplianceDetailsScreen(
    loader: ViewModelLoader?,
    navController: NavController,
    showSnackbar: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onPowerClick: () -> Unit,
    favoriteEditViewModel: FavoriteEditViewModel?,
) {
    if (loader == null || favoriteEditViewModel == null) return
    ApplianceScreen(
        viewModel = loader,
        navController = navController,
        showSnackbar = showSnackbar,
        onApplianceDelete = onClose,
        noUserManualFound = {},
        // A row of the care appliances' menu opens its screen of the care graph; any other row is
        // the appliance's own action.
        applianceSpecificActions = { option -> careMenuRoute(option.action)?.let { navController.navigate(it) } ?: onPowerClick() },
        favoriteEditViewModel = favoriteEditViewModel,
    )
}
