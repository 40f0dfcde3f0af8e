package app.feed10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver

/**
 * The shopping cart screen's body as its panel takes it (a composable lambda in compiled form), in the
 * shape app/ui11/ShoppingCartUi.kt builds it (beside [ScreenContentLambda], the
 * routines' appliance choice): app.ui11's CartScreenBody for [screenModel], removing products through
 * [cartViewModel] and telling it in [hostState] from [scope].
 */
class ScreenContentLambda2(
    private val screenModel: checkout.CheckoutUiState,
    private val labels: LabelResolver,
    private val cartViewModel: cart.CartViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val hostState: androidx.compose.material3.SnackbarHostState,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.ui11.CartScreenBody(screenModel, labels, cartViewModel, scope, hostState) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
