// Stand-in, not app code: Adyen Checkout's WeChatPaySdkData, the data the payment service (Adyen)
// hands over to launch the WeChat Pay app. Payments are not rebuilt here; the app only reads and
// writes it as data.
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.internal.data.model.ModelObject

data class WeChatPaySdkData(
    val appid: String? = null,
    val noncestr: String? = null,
    val packageValue: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val sign: String? = null,
    val timestamp: String? = null,
) : ModelObject()
