// Stand-in, not app code: Adyen Checkout's IdealPaymentMethod (the details of an iDEAL payment:
// the shopper's issuing bank). Payments (Adyen) are not rebuilt here; the app only reads and
// writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class IdealPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var issuer: String? = null,
) : PaymentMethodDetails()
