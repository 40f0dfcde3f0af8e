package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.meatball.ViewModelLoader
import app.reader.FavoriteEditViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The options of an appliance, as the appliance routes without a screen of their own show them
 * (ComposableRouteHandler's routes 0 and 7): the appliance's menu ([ApplianceScreen], its option
 * groups) for the appliance the store holds as selected; deleting the appliance leaves the screen.
 * [applianceId] is the id the route carried.
 */
@Composable
fun ApplianceOptionsScreen(navController: NavController, applianceId: String?) {
    val loader = koinViewModel<ViewModelLoader>()
    val favoriteEditViewModel = koinViewModel<FavoriteEditViewModel>()
    ApplianceScreen(
        viewModel = loader,
        navController = navController,
        showSnackbar = {},
        onApplianceDelete = { navController.popBackStack() },
        noUserManualFound = {},
        applianceSpecificActions = {},
        favoriteEditViewModel = favoriteEditViewModel,
    )
}

/** The appliance's option groups screen in the compiled form ComposableRouteHandler calls (route 7). */
object StringWriter {
    fun showGroupScreen(
        changed: Int,
        navHostController: androidx.navigation.NavHostController,
        applianceId: String,
        composer: androidx.compose.runtime.Composer,
    ) = ApplianceOptionsBridge.show(navHostController, applianceId, composer, changed)
}
