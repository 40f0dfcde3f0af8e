/*
 * Keeps the arguments of one ScreenContent2.TopBarContent call, so that invoking the object with a
 * Composer makes that call again for the cold storage screen's top bar.
 */
package bodies

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.coldstorage2.BaseRemoteViewModel
import app.snackbar.SnackbarController
import app.ui10.ScreenContent2
import shop.ShopContentViewModel

/** Composes the cold storage screen's top bar and body again with the arguments it was given. */
class TopBarRestart(
    val viewModel: BaseRemoteViewModel,
    val shopViewModel: ShopContentViewModel,
    val navController: NavController,
    val showMenu: Boolean,
    val onMeatballMenuClick: () -> Unit,
    val onNavigate: (Any?) -> Unit,
    val snackbar: SnackbarController,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags go out with bit 0 set, the bit that forces the top bar to
        // compose instead of skipping.
        ScreenContent2.TopBarContent(viewModel, shopViewModel, navController, showMenu, onMeatballMenuClick, onNavigate, snackbar, composer, changed or 1)
    }
}
