package carttopbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.cart.model.CartEntry
import app.components.AppTopBar
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import cart.CartViewModel
import checkout3.CheckoutContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.PaymentErrorViewModel

/**
 * The shopping cart route's top bar: the cart's title with its count (of [cartState]) and a back button ([onBack]). A payment
 * error held by [paymentErrorViewModel] is told once in [hostState] and then cleared.
 */
class CartTopBar(
    private val labels: LabelResolver,
    private val onBack: () -> Unit,
    private val hostState: SnackbarHostState,
    private val scope: CoroutineScope,
    @Suppress("unused") private val cartViewModel: CartViewModel?,
    private val paymentErrorViewModel: PaymentErrorViewModel?,
    private val cartState: State<Any?>,
    @Suppress("unused") private val paymentResult: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) { Bar() }
    }

    @Composable
    private fun Bar() {
        // The title's count is how many the cart holds: the quantities of its entries.
        val count = (cartState.value as? CheckoutContent)?.products.orEmpty().sumOf { (it as? CartEntry)?.quantity ?: 0 }
        AppTopBar(title = labels.localize("ShoppingCart_Label", count.toString()), showNavigationIcon = true, onNavigationClick = onBack)
        val viewModel = paymentErrorViewModel ?: return
        val state by viewModel.uiState.collectAsState()
        val error = state.error
        LaunchedEffect(error) {
            if (!error.isNullOrEmpty()) {
                scope.launch { hostState.showSnackbar(error) }
                viewModel.clearError()
            }
        }
    }
}
