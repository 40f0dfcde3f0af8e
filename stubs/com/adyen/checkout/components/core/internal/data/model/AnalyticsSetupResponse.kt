// Stand-in, not app code: Adyen Checkout's AnalyticsSetupResponse (the answer to setting up payment
// analytics: the id of this checkout attempt). Payments (Adyen) are not rebuilt here; the app only
// reads and writes it as data.
package com.adyen.checkout.components.core.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject

data class AnalyticsSetupResponse(
    val checkoutAttemptId: String?,
) : ModelObject()
