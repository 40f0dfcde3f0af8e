// Stand-in, not app code: Adyen Checkout's Adyen3DS2Configuration and its Builder, under the member
// names the app's compiled-form code uses (a: shopper locale, c(amount), d: analytics, f: the UI
// customization, g: the redirect address, a(): build). Payments (Adyen) are not rebuilt here; the
// app only fills it in.
package com.adyen.checkout.adyen3ds2

import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import com.adyen.threeds2.customization.UiCustomization
import java.util.Locale

class Adyen3DS2Configuration(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale?,
    val amount: Amount?,
    val analyticsConfiguration: AnalyticsConfiguration?,
    val uiCustomization: UiCustomization?,
    val threeDSRequestorAppURL: String?,
) {
    class Builder(val environment: Environment, val clientKey: String) {
        @JvmField var a: Locale? = null
        @JvmField var d: AnalyticsConfiguration? = null
        @JvmField var f: UiCustomization? = null
        @JvmField var g: String? = null
        private var amount: Amount? = null

        /** Sets the amount to pay. */
        fun c(amount: Amount): Builder {
            this.amount = amount
            return this
        }

        /** Builds the configuration. */
        fun a(): Adyen3DS2Configuration = Adyen3DS2Configuration(environment, clientKey, a, amount, d, f, g)
    }
}
