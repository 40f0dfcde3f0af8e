/*
 * Keeps every argument of one shopping cart route call, including the three nullable view models
 * and the navigation callbacks, so Compose can call the route again with the same values when it
 * recomposes that scope. The flags Compose passes in are ignored and the stored ones are reused.
 */
package routerestart

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.payment.ui.CheckoutViewModel
import app.ui11.ShoppingCartUi
import cart.CartViewModel
import payment.PaymentErrorViewModel

/** Recomposes [ShoppingCartUi.ShoppingCartRoute] with the arguments (and view models) it was first called with. */
class CartRouteRestart(
    private val hostState: SnackbarHostState,
    private val cartViewModel: CartViewModel?,
    private val paymentErrorViewModel: PaymentErrorViewModel?,
    private val checkoutViewModel: CheckoutViewModel?,
    private val navigateToDeliveryAddressView: () -> Unit,
    private val navigateToPaymentMethodsListView: () -> Unit,
    private val navigateToPaymentView: Function3<*, *, *, *>,
    private val onBack: () -> Unit,
    private val navController: NavHostController,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The second parameter is not read; only the stored changed flags reach the route.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Or-ing 1 sets the lowest bit of the stored flags, so 4 is passed as 5, without a call to
        // updateChangedFlags.
        ShoppingCartUi.ShoppingCartRoute(
            hostState, cartViewModel, paymentErrorViewModel, checkoutViewModel, navigateToDeliveryAddressView,
            navigateToPaymentMethodsListView, navigateToPaymentView, onBack, navController, composer, changed or 1,
        )
    }
}
