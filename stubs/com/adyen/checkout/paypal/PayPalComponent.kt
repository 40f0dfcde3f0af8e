// Stand-in, not app code: the payment SDK's (Adyen Checkout's) PayPal component, built as a view
// model of the activity. It never pays (unpaid): starting a session reports an
// error to the app.
package com.adyen.checkout.paypal

import android.app.Application
import androidx.lifecycle.ViewModel
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.internal.ComponentError
import com.adyen.checkout.components.core.internal.PaymentObserverRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PayPalComponent(val configuration: CheckoutConfiguration) : ViewModel() {
    val delegate: PayPalDelegate = PayPalDelegate()

    /** Starts a PayPal session for [reference]: the stand-in takes no payment, so it reports an error. */
    fun startSession(reference: String) {
        delegate.submitFlow.tryEmit(ComponentError("Payments are not available"))
    }

    companion object {
        @JvmField
        val PROVIDER: PayPalComponentProvider = PayPalComponentProvider()
    }
}

/** Builds PayPal components. */
class PayPalComponentProvider {
    fun get(configuration: CheckoutConfiguration, application: Application): PayPalComponent = PayPalComponent(configuration)
}

/** Builds the PayPal component with [provider] (for a view model factory). */
class PayPalComponentCreator(
    val provider: PayPalComponentProvider,
    val configuration: CheckoutConfiguration,
    val application: Application,
) : () -> ViewModel {
    override fun invoke(): ViewModel = provider.get(configuration, application)
}

/** The PayPal component's observer repository and flows: its state and its submits. */
class PayPalDelegate {
    val observerRepository: PaymentObserverRepository = PaymentObserverRepository()
    val componentStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val submitFlow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
}
