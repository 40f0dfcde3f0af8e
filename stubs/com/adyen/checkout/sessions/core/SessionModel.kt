// Stand-in, not app code: Adyen Checkout's SessionModel (a checkout session: its id and session
// data). Payments (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.sessions.core

import com.adyen.checkout.core.internal.data.model.ModelObject

data class SessionModel(
    val id: String,
    val sessionData: String?,
) : ModelObject()
