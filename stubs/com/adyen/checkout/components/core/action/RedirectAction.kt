// Stand-in, not app code: Adyen Checkout's RedirectAction (a payment step that opens a URL).
// Payments (Adyen) are not rebuilt here; the app only reads and passes it on.
package com.adyen.checkout.components.core.action

class RedirectAction(
    type: String? = null,
    paymentData: String? = null,
    paymentMethodType: String? = null,
    var method: String? = null,
    var url: String? = null,
) : Action(type, paymentData, paymentMethodType)
