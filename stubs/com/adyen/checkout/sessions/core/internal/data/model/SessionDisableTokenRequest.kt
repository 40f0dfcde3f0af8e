// Stand-in, not app code: Adyen Checkout's SessionDisableTokenRequest, the request to the payment
// service (Adyen) that removes a stored payment method from a session. Payments are not rebuilt here.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionDisableTokenRequest(
    val sessionData: String,
    val storedPaymentMethodId: String,
) : ModelObject()
