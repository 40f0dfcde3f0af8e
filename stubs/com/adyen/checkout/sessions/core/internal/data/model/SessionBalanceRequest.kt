// Stand-in, not app code: Adyen Checkout's SessionBalanceRequest (the request for the balance of
// a gift card within a payment session). Payments (Adyen) are not rebuilt here; the app only
// writes it as data.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionBalanceRequest(
    val sessionData: String,
    val paymentMethod: PaymentMethodDetails?,
    val amount: Amount?,
) : ModelObject()
