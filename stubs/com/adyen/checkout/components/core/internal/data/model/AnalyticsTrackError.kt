// Stand-in, not app code: Adyen Checkout's AnalyticsTrackError (an error event of its analytics:
// id, time, component, error type, code, target and message). Payments (Adyen) are not rebuilt
// here; the app only reads and writes it as data.
package com.adyen.checkout.components.core.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject

data class AnalyticsTrackError(
    val id: String,
    val timestamp: Long?,
    val component: String?,
    val errorType: String?,
    val code: String?,
    val target: String?,
    val message: String?,
) : ModelObject()
