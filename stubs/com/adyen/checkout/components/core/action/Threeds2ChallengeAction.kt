// Stand-in, not app code: the Adyen Checkout SDK's Threeds2ChallengeAction, the challenge step of a
// 3-D Secure 2 check (an Action with the token of the challenge). Payments (Adyen) are not rebuilt
// here; the app only reads and writes it as data.
package com.adyen.checkout.components.core.action

class Threeds2ChallengeAction(
    type: String? = null,
    paymentData: String? = null,
    paymentMethodType: String? = null,
    var token: String? = null,
) : Action(type, paymentData, paymentMethodType)
