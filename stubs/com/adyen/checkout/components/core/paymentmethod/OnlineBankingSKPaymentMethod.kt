// Stand-in, not app code: Adyen Checkout's OnlineBankingSKPaymentMethod (the details of a Slovak
// online banking payment: the shopper's chosen issuer). Payments (Adyen) are not rebuilt here; the
// app only reads and writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class OnlineBankingSKPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var issuer: String? = null,
) : PaymentMethodDetails()
