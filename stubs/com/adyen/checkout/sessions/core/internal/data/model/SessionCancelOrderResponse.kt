// Stand-in, not app code: Adyen Checkout's SessionCancelOrderResponse (the answer to cancelling a
// partial-payment order within a payment session). Payments (Adyen) are not rebuilt here; the app
// only reads and writes it as data.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionCancelOrderResponse(
    val sessionData: String,
    val status: String?,
) : ModelObject()
