// Stand-in, not app code: the payment SDK's (Adyen Checkout's) card component, built as a view
// model of the activity. It takes no card and never pays (unpaid): a submit hands
// the app the component's state (the method's type and the configured amount), which the app sends
// to the payment service; the service's answer decides (its stand-in refuses every payment).
package com.adyen.checkout.card

import android.app.Application
import androidx.lifecycle.ViewModel
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.components.core.internal.GenericActionDelegate
import com.adyen.checkout.components.core.internal.PaymentObserverRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CardComponent(val paymentMethod: PaymentMethod, val configuration: CheckoutConfiguration) : ViewModel() {
    val delegate: CardDelegate = CardDelegate()
    val genericActionDelegate: GenericActionDelegate = GenericActionDelegate()

    /** The card is sent: the component's state goes to the app, which makes the payment. */
    fun submit() {
        val details = GenericPaymentMethod(type = paymentMethod.type)
        delegate.submitFlow.tryEmit(CardComponentState(PaymentComponentData(details, configuration.amount), true, true))
    }

    companion object {
        @JvmField
        val PROVIDER: CardComponentProvider = CardComponentProvider()

        /** The payment method types the card component takes. */
        @JvmField
        val PAYMENT_METHOD_TYPES: List<String> = listOf("scheme")
    }
}

/** Builds card components. */
class CardComponentProvider {
    fun get(paymentMethod: PaymentMethod, configuration: CheckoutConfiguration, application: Application): CardComponent =
        CardComponent(paymentMethod, configuration)
}

/** Builds the card component of [paymentMethod] with [provider] (for a view model factory). */
class CardComponentCreator(
    val configuration: CheckoutConfiguration,
    val provider: CardComponentProvider,
    val application: Application,
    val paymentMethod: PaymentMethod,
) : () -> ViewModel {
    override fun invoke(): ViewModel = provider.get(paymentMethod, configuration, application)
}

/** The card component's flows: its state, its UI events and its submits. */
class CardDelegate {
    val stateHolder: CardStateHolder = CardStateHolder()
    val componentStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val uiEventFlow: MutableSharedFlow<Any?>? = MutableSharedFlow(extraBufferCapacity = 1)
    val submitFlow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
}

/** Holds the card component's observer repository. */
class CardStateHolder {
    val observerRepository: PaymentObserverRepository = PaymentObserverRepository()
}
