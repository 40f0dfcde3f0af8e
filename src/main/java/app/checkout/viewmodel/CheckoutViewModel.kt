package app.checkout.viewmodel

import androidx.lifecycle.ViewModel
import app.payment.ui.PaymentMethodViewState
import app.task2.ProcessState
import app.care.meatball.PaymentInput
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.internal.ComponentCallback
import com.adyen.checkout.components.core.internal.ComponentError
import com.adyen.checkout.core.Environment
import com.adyen.checkout.paypal.PayPalComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The view model of the checkout's payment component screen (app.checkout.CheckoutScreenContent):
 * the payment's state ([paymentState]), the payment components it built (card, PayPal) and their
 * callbacks. A component's error ends the payment as Failed; a submit marks it processing and hands
 * a card's state on ([onCardSubmitted]).
 */
class CheckoutViewModel(initialState: PaymentMethodViewState) : ViewModel() {
    val paymentState: MutableStateFlow<PaymentMethodViewState> = MutableStateFlow(initialState)

    fun uiState(): StateFlow<PaymentMethodViewState> = paymentState

    /** The key the components are kept under in the activity's view model store; null for the default key. */
    var componentKey: String? = null

    var cardComponent: CardComponent? = null
    var payPalComponent: PayPalComponent? = null

    /** Takes a card component's submitted state as the payment's input (the payment screen sends it). */
    var onCardSubmitted: ((PaymentInput) -> Unit)? = null

    private val componentCallback = object : ComponentCallback {
        override fun onSubmit(state: Any?) {
            if (state is ComponentError) return onError(state)
            setStep(true, ProcessState.Processing)
            if (state is CardComponentState) onCardSubmitted?.invoke(PaymentInput(state.data, state.isValid, state.isReady))
        }

        override fun onError(error: ComponentError) = setStep(false, ProcessState.Failed)
    }

    val cardCallback: ComponentCallback get() = componentCallback
    val payPalCallback: ComponentCallback get() = componentCallback

    /**
     * The configuration of the payment components: the environment (its base address), the client
     * key and the amount in [currencyCode] (in minor units); null while the key or environment is unknown.
     */
    fun buildCheckoutConfiguration(clientKey: String?, environment: String?, currencyCode: String, amount: Double): CheckoutConfiguration? {
        if (clientKey.isNullOrEmpty() || environment.isNullOrEmpty()) return null
        return CheckoutConfiguration(Environment(environment), clientKey, amount = Amount(currencyCode, Math.round(amount * 100)))
    }

    fun setStep(processing: Boolean, step: ProcessState) {
        paymentState.update { it.copy(isLoading = processing, paymentMethodStep = step) }
    }
}
