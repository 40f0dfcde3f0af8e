/*
 * Holds the arguments of one ShoppingCartScreen call so that Compose can run the same call again:
 * invoking it with a Composer repeats the call with the stored arguments. The Int it is handed is
 * ignored, and the flags saved from the first call are reused.
 */
package recompose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.ui11.ShoppingCartUi
import cart.CartViewModel
import checkout.CheckoutUiState as ShoppingCartViewState
import kotlinx.coroutines.CoroutineScope

/** Recomposes [ShoppingCartUi.ShoppingCartScreen] with the arguments it was first called with. */
class CartScreenRestart(
    private val labels: LabelResolver,
    private val navigateBack: () -> Unit,
    private val screenModel: ShoppingCartViewState,
    private val hostState: SnackbarHostState,
    private val effectHandler: CoroutineScope,
    private val cartViewModel: CartViewModel,
    private val navigateToCheckout: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit is added on top of the first call's flags. In Compose's changed flags
        // this bit forces the call to run instead of being skipped.
        ShoppingCartUi.ShoppingCartScreen(
            labels, navigateBack, screenModel, hostState, effectHandler, cartViewModel, navigateToCheckout,
            composer, changed or 1,
        )
    }
}
