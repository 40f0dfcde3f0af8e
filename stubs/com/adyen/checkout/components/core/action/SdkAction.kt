// Stand-in, not app code: Adyen Checkout's SdkAction (the step in which the payment service asks
// the app to launch a payment app, with that app's data). Payments (Adyen) are not rebuilt here;
// the app only turns it into JSON and back and hands it on.
package com.adyen.checkout.components.core.action

class SdkAction<T : SdkData>(
    type: String? = null,
    paymentData: String? = null,
    paymentMethodType: String? = null,
    var sdkData: T? = null,
) : Action(type, paymentData, paymentMethodType)
