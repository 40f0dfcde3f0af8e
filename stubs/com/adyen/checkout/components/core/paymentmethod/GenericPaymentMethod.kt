// Stand-in, not app code: Adyen Checkout's GenericPaymentMethod (the details of a payment method
// that needs nothing but its type). Payments (Adyen) are not rebuilt here; the app only reads and
// writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class GenericPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var subtype: String? = null,
) : PaymentMethodDetails()
