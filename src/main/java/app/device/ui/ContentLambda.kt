package app.device.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.connectivity2.TrackingDispatcher
import app.core2.SelectAppliance
import app.navigation2.HomeNavState
import app.navigation5.ToApplianceExtendedScreen
import app.screens2.HomeScreen
import app.screens2.renderHomeScreen
import app.websocket.ApplianceListState
import lookup.ItemRepository
import org.koin.compose.koinInject

/**
 * The "home" destination's content in compiled form (scope, entry, composer, changed flags): the
 * home screen (app.screens2 renderHomeScreen: the user's appliances, the add button, the empty
 * state) with the graph's snackbar host and the app store's view model, and the home's navigation
 * (app.screens2.HomeScreen), which carries out what [HomeNavState] asks for. A tap on an appliance
 * selects it in the store and asks the home's navigation for the appliance's own screen
 * ([ToApplianceExtendedScreen]). The other captured values stay with the destination.
 */
class ContentLambda(
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val navController: NavHostController,
    @JvmField val viewModel: ActionViewModel,
    @JvmField val applianceListState: ApplianceListState,
    @JvmField val trackingDispatcher: TrackingDispatcher,
    @JvmField val itemRepository: ItemRepository,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val navigationState: HomeNavState = koinInject()
            HomeScreen(navController, navigationState)
            renderHomeScreen(snackbarHostState, navController, viewModel) { appliance ->
                viewModel.dispatch(SelectAppliance(appliance.id))
                navigationState.navigateTo(ToApplianceExtendedScreen(appliance))
            }
        }
        composer.startReplaceGroup(-1783415667)
        composableLambdaInstance(-1783415667, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
