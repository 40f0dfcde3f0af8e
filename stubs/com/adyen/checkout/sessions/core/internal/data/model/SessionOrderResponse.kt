// Stand-in, not app code: Adyen Checkout's SessionOrderResponse (a partial-payment order created
// within a payment session). Payments (Adyen) are not rebuilt here; the app only reads and writes
// it as data.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionOrderResponse(
    val sessionData: String,
    val orderData: String,
    val pspReference: String,
) : ModelObject()
