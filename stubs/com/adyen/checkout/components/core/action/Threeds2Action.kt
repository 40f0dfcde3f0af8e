// Stand-in, not app code: the Adyen Checkout SDK's Threeds2Action, the 3-D Secure 2 step that the
// payment service asks for (an Action with the token of the check). Payments (Adyen) are not
// rebuilt here; the app only tells it apart from other actions and hands it on.
package com.adyen.checkout.components.core.action

class Threeds2Action(
    type: String? = null,
    paymentData: String? = null,
    paymentMethodType: String? = null,
    var token: String? = null,
) : Action(type, paymentData, paymentMethodType)
