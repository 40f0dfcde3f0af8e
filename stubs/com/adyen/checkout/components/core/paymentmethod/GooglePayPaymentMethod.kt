// Stand-in, not app code: Adyen Checkout's GooglePayPaymentMethod (the details of a Google Pay
// payment: the token Google Pay handed over). Payments (Adyen) are not rebuilt here; the app only
// reads and writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class GooglePayPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var googlePayToken: String? = null,
    var googlePayCardNetwork: String? = null,
    var threeDS2SdkVersion: String? = null,
) : PaymentMethodDetails()
