package cartroute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.cart.model.CartEntry
import app.connectivity2.LabelResolver
import app.payment.ui.CheckoutViewModel
import app.payment.ui.CheckoutViewState
import app.payment.ui.PaymentErrorState
import app.payment.ui.SharedPaymentsState
import app.ui11.ShoppingCartUi
import app.ui11.composeInline
import cart.CartViewModel
import checkout.CheckoutErrorState
import checkout.CheckoutLoadingState
import checkout3.CheckoutContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import kotlin.coroutines.Continuation

/** The key under which a screen after the cart reports that the user came back to the checkout. */
private const val BACK_TO_CHECKOUT = "onBackToCheckout"

/** Runs the suspending [body] as the block of a LaunchedEffect (a suspend function of a CoroutineScope). */
@Suppress("UNCHECKED_CAST")
private fun runEffect(continuation: Continuation<*>, body: suspend () -> Unit): Any? =
    (body as Function1<Continuation<*>, Any?>).invoke(continuation)

/** The shopping cart route's first effect: loads the cart through [cartViewModel]. */
class CartLoadEffect(
    private val cartViewModel: CartViewModel?,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        runEffect(continuation) { cartViewModel?.loadCart() }
}

/**
 * The shopping cart route's effect on results of the screens after it: when one of them reports
 * that the user came back to the checkout (the saved state of the cart's entry), the payment result
 * dialog ([paymentResult]) shows, and the report is taken away.
 */
class NavigationResultEffect(
    private val navController: NavController,
    private val paymentResult: MutableState<Any?>,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        runEffect(continuation) {
            val handle = navController.currentBackStackEntry?.savedStateHandle ?: return@runEffect
            handle.getStateFlow<Boolean?>(BACK_TO_CHECKOUT, null).filterNotNull().collect { back ->
                if (back) paymentResult.value = true
                handle.remove<Boolean>(BACK_TO_CHECKOUT)
            }
        }
}

/**
 * Whether the shopping cart shows its notice: when the checkout is ready to go on
 * ([isCheckoutReady]), the cart is unavailable ([isCartUnavailable]) or a payment failed
 * ([hasPaymentError]).
 */
class DisclaimerVisibility(
    private val isCheckoutReady: Boolean,
    private val isCartUnavailable: Boolean,
    private val hasPaymentError: State<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = isCheckoutReady || isCartUnavailable || hasPaymentError.value == true
}

/**
 * The body of the shopping cart route: a loading indicator while the cart loads, the checkout's
 * error text when it could not be loaded, the empty cart when it holds nothing, else the cart's
 * products and prices ([ShoppingCartUi.CartContent]; removing a product goes through
 * [cartViewModel] and is told in [hostState]), the notice ([paymentError] where a payment failed)
 * while [disclaimer] holds, the delivery address and payment method choices, each with what the user chose
 * (the cart's delivery address and delivery mode, the picked payment method), and the pay button
 * (which marks [checkoutPressed] and opens the payment of the cart's total, [navigateToPaymentView]:
 * its currency, amount and the delivery e-mail).
 */
class CartRouteContent(
    @Suppress("unused") private val checkoutViewModel: CheckoutViewModel?,
    @Suppress("unused") private val isCheckoutReady: Boolean,
    private val isCartUnavailable: Boolean,
    private val paymentError: String?,
    private val navigateToDeliveryAddressView: () -> Unit,
    private val navigateToPaymentMethodsListView: () -> Unit,
    private val checkoutPressed: MutableState<Any?>,
    private val cartViewModel: CartViewModel?,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState,
    private val checkoutState: State<Any?>,
    private val navigateToPaymentView: Function3<*, *, *, *>,
    private val cartState: State<Any?>,
    private val hasPaymentError: State<Any?>,
    private val disclaimer: State<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) { Body() }
    }

    @Composable
    private fun Body() {
        val labels = LabelResolver()
        val checkout = checkoutState.value as? CheckoutViewState
        when (val state = cartState.value) {
            CheckoutLoadingState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            CheckoutErrorState -> Text(checkout?.errorMessage.orEmpty(), Modifier.padding(16.dp))
            is CheckoutContent -> if (state.products.isEmpty()) {
                ShoppingCartUi.EmptyCart(labels.getString("ShoppingCart_Empty_Title"), currentComposer, 0)
            } else {
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (disclaimer.value == true) {
                        val notice = if (hasPaymentError.value == true) paymentError else checkout?.errorMessage
                        if (!notice.isNullOrEmpty()) Text(notice)
                    }
                    ShoppingCartUi.CartContent(
                        state.products,
                        state.price,
                        state.subTotal,
                        state.discount,
                        state.shipping,
                        labels.getString("Subtotal_Label"),
                        checkout?.totalInclTaxesReadLabel.orEmpty(),
                        labels.getString("Discount_Label"),
                        checkout?.totalInclTaxesLabel.orEmpty(),
                        labels.getString("ShippingMethod_Header"),
                        { _: Any? -> },
                        { product: Any?, _: Any? -> removeProduct(product, labels) },
                        currentComposer,
                        0,
                        0,
                    )
                    if (checkout != null) {
                        TextButton(onClick = navigateToDeliveryAddressView) {
                            Text(state.cartDeliveryAddress?.let { checkout.deliverToLabel } ?: checkout.enterDeliveryAddressLabel)
                        }
                        // What the user chose: the cart's delivery address and delivery mode, and the payment method.
                        state.checkoutUiState.deliveryAddressLine?.takeIf { it.isNotBlank() }?.let { Text(it) }
                        state.checkoutUiState.shippingMethodLine?.let { Text(it) }
                        TextButton(onClick = navigateToPaymentMethodsListView) { Text(checkout.paymentMethodLabel) }
                        chosenPaymentMethod()?.let { Text(it) }
                        Button(
                            onClick = {
                                checkoutPressed.value = true
                                val ui = state.checkoutUiState
                                @Suppress("UNCHECKED_CAST")
                                (navigateToPaymentView as Function3<Any?, Any?, Any?, Any?>)
                                    .invoke(ui.currency, ui.paymentAmount, ui.deliveryEmail ?: state.cartDeliveryAddress?.email)
                            },
                            enabled = !isCartUnavailable,
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text(checkout.payNowLabel) }
                    }
                }
            }
        }
    }

    /**
     * The name of the payment method that the user picked on the payment methods screen: the selected method of
     * the checkout's shared payment state (the single that app.payment.ui.PaymentMethodsViewModel sets), or null.
     */
    @Composable
    private fun chosenPaymentMethod(): String? {
        val shared = koinInject<PaymentErrorState>()
        val value by shared.stateFlow.collectAsState()
        return (value as? SharedPaymentsState)?.selectedAvailablePaymentMethodUiModel?.name
    }

    private fun removeProduct(product: Any?, labels: LabelResolver) {
        val cartProduct = (product as? CartEntry)?.product ?: return
        cartViewModel?.removeProduct(cartProduct)
        scope.launch { hostState.showSnackbar(labels.getString("ShoppingCart_ItemRemoved")) }
    }
}
