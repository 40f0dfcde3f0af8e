// Stand-in, not app code: Adyen Checkout's card Brand (a card brand that a payment method supports,
// with its CVC and expiry date rules). Payments (Adyen) are not rebuilt here; the app only reads
// and writes it as data.
package com.adyen.checkout.card.internal.data.model

import com.adyen.checkout.core.internal.data.model.ModelObject

data class Brand(
    val brand: String? = null,
    val enableLuhnCheck: Boolean? = null,
    val supported: Boolean? = null,
    val cvcPolicy: String? = null,
    val expiryDatePolicy: String? = null,
    val panLength: Int? = null,
    val paymentMethodVariant: String? = null,
) : ModelObject()
