// Stand-in, not app code: Adyen Checkout's PayByBankPaymentMethod (the details of a pay-by-bank
// payment: the issuer picked). Payments (Adyen) are not rebuilt here; the app only reads and writes
// it as data.
package com.adyen.checkout.components.core.paymentmethod

data class PayByBankPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var issuer: String? = null,
) : PaymentMethodDetails()
