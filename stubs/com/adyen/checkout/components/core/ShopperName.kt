// Stand-in, not app code: Adyen Checkout's ShopperName (the shopper's name as a payment request
// carries it). Payments (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject

data class ShopperName(
    var firstName: String? = null,
    var infix: String? = null,
    var lastName: String? = null,
    var gender: String? = null,
) : ModelObject()
