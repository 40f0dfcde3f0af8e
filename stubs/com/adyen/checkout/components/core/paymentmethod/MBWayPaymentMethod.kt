// Stand-in, not app code: Adyen Checkout's MBWayPaymentMethod (the details of an MB WAY payment:
// the shopper's telephone number). Payments (Adyen) are not rebuilt here; the app only reads and
// writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class MBWayPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var telephoneNumber: String? = null,
) : PaymentMethodDetails()
