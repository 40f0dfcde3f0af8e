// Stand-in, not app code: the payment SDK's (Adyen Checkout's) card component state, what the card
// component hands the app at a submit: the payment's data (the method's details and the amount)
// and whether the input is valid and the component ready. The stand-in takes no card and never
// pays (unpaid); the payment service's answer decides.
package com.adyen.checkout.card

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails

data class CardComponentState(
    val data: PaymentComponentData<PaymentMethodDetails>,
    val isInputValid: Boolean,
    val isReady: Boolean,
) {
    val isValid: Boolean get() = isInputValid && isReady
}
