// Stand-in, not app code: Adyen Checkout's SessionPaymentsResponse (the answer to a session's
// payment: its session data, status, result code, the action to take, the order and the session
// result). Payments (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.components.core.OrderResponse
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionPaymentsResponse(
    val sessionData: String,
    val status: String?,
    val resultCode: String?,
    val action: Action?,
    val order: OrderResponse?,
    val sessionResult: String?,
) : ModelObject()
