// Stand-in, not app code: Adyen Checkout's CheckoutConfiguration (the settings a checkout starts
// with, and the configuration of each payment method, by key). Payments (Adyen) are not rebuilt
// here; the app only fills it in.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.Environment
import java.util.Locale

class CheckoutConfiguration(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    val analyticsConfiguration: AnalyticsConfiguration? = null,
) {
    /** The configuration of each payment method, by its key ("scheme", a configuration's class name ...). */
    val availableConfigurations: MutableMap<String, Any> = HashMap()
}
