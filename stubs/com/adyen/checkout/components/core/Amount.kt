// Stand-in, not app code: the Adyen Checkout SDK's Amount (a sum of money: ISO currency code and
// value in minor units). Payments (Adyen) are not rebuilt here; the app only builds, reads and
// writes these as data.
package com.adyen.checkout.components.core

data class Amount(
    var currency: String? = null,
    var value: Long = -1L,
)
