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
import app.screens2.HomeScreen
import app.websocket.ApplianceListState
import lookup.ItemRepository

/**
 * The "home" destination's content in compiled form (scope, entry, composer, changed flags): the
 * home screen on the graph's controller. The other captured values stay with the destination.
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
        val body: @Composable () -> Unit = { HomeScreen(navController) }
        composer.startReplaceGroup(-1783415667)
        composableLambdaInstance(-1783415667, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
