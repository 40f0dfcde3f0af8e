// Stand-in, not app code: Adyen Checkout's CardConfiguration and its Builder, under the member
// names the app's compiled-form code uses (a: shopper locale, c(amount), d: analytics, g/h/j: the
// holder-name, stored-card and address switches, i: the shopper reference, a(): build).
// Payments (Adyen) are not rebuilt here; the app only fills it in.
package com.adyen.checkout.card

import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import java.util.Locale

class CardConfiguration(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale?,
    val amount: Amount?,
    val analyticsConfiguration: AnalyticsConfiguration?,
    val isHolderNameRequired: Boolean,
    val isStorePaymentFieldVisible: Boolean,
    val shopperReference: String,
    val isAddressRequired: Boolean,
) {
    class Builder(val environment: Environment, val clientKey: String) {
        @JvmField var a: Locale? = null
        @JvmField var d: AnalyticsConfiguration? = null
        @JvmField var g: Boolean = false
        @JvmField var h: Boolean = true
        @JvmField var i: String = ""
        @JvmField var j: Boolean = false
        private var amount: Amount? = null

        /** Sets the amount to pay. */
        fun c(amount: Amount): Builder {
            this.amount = amount
            return this
        }

        /** Builds the configuration. */
        fun a(): CardConfiguration = CardConfiguration(environment, clientKey, a, amount, d, g, h, i, j)
    }
}
