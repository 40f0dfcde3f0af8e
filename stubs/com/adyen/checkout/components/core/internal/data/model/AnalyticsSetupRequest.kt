// Stand-in, not app code: Adyen Checkout's AnalyticsSetupRequest (what the checkout tells the
// payment analytics about itself when it starts: SDK version, platform, device and the payment
// methods shown). Payments (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.components.core.internal.data.model

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.internal.data.model.ModelObject

data class AnalyticsSetupRequest(
    val version: String?,
    val channel: String?,
    val platform: String?,
    val locale: String?,
    val component: String?,
    val flavor: String?,
    val level: String?,
    val deviceBrand: String?,
    val deviceModel: String?,
    val referrer: String?,
    val systemVersion: String?,
    val containerWidth: Long?,
    val screenWidth: Int?,
    val paymentMethods: List<String>?,
    val amount: Amount?,
    val sessionId: String?,
) : ModelObject()
