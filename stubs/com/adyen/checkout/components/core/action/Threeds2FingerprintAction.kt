// Stand-in, not app code: the Adyen Checkout SDK's Threeds2FingerprintAction, the 3-D Secure 2
// device fingerprint step that the payment service asks for (an Action with the token of the
// check). Payments (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.components.core.action

class Threeds2FingerprintAction(
    type: String? = null,
    paymentData: String? = null,
    paymentMethodType: String? = null,
    var token: String? = null,
) : Action(type, paymentData, paymentMethodType)
