// Stand-in, not app code: Adyen Checkout's SessionPaymentsRequest (a payment made within a payment
// session: the session's data and the payment component's data). Payments (Adyen) are not rebuilt
// here; the app only reads and writes it as data.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionPaymentsRequest(
    val sessionData: String,
    val paymentComponentData: PaymentComponentData<out PaymentMethodDetails>,
) : ModelObject()
