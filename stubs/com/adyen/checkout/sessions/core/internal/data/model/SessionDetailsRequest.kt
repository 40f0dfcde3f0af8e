// Stand-in, not app code: Adyen Checkout's SessionDetailsRequest (the details of a payment step
// sent back within a payment session). Payments (Adyen) are not rebuilt here; the app only reads
// and writes it as data.
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class SessionDetailsRequest(
    val sessionData: String,
    val paymentData: String?,
    val details: JSONObject?,
) : ModelObject()
