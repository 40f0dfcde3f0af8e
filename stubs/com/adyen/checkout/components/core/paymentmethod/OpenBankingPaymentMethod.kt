// Stand-in, not app code: Adyen Checkout's OpenBankingPaymentMethod (the details of an open banking
// payment: the shopper's chosen issuer). Payments (Adyen) are not rebuilt here; the app only reads
// and writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class OpenBankingPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var issuer: String? = null,
) : PaymentMethodDetails()
