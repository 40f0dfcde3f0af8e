package bodies

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.coldstorage2.BaseRemoteViewModel
import app.snackbar.SnackbarController
import app.ui10.ScreenContent2
import routing.RouteHandler
import shop.ShopContentViewModel

/**
 * The body slot of the cold storage screen ([kind] 4): its top bar with the meatball menu over the
 * settings; a section's navigation goes to [routeHandler].
 */
class BodyLambda(
    val viewModel: BaseRemoteViewModel,
    val shopViewModel: ShopContentViewModel,
    val navController: NavController,
    val routeHandler: RouteHandler,
    val onMeatballMenuClick: () -> Unit,
    val snackbar: SnackbarController,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenContent2.TopBarContent(
            viewModel, shopViewModel, navController, true, onMeatballMenuClick, { routeHandler.route(it) }, snackbar, composer, 0,
        )
    }
}
