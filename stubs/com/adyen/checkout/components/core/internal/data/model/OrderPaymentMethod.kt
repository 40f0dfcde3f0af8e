// Stand-in, not app code: Adyen Checkout's OrderPaymentMethod (a payment method already used in a
// partial-payment order: its type, last four digits, the amount paid and its limit). Payments
// (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.components.core.internal.data.model

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.internal.data.model.ModelObject

data class OrderPaymentMethod(
    val type: String,
    val amount: Amount?,
    val lastFour: String,
    val transactionLimit: Amount?,
) : ModelObject()
