// Stand-in, not app code: Adyen Checkout's Installments (the installment plan and count chosen for
// a card payment). Payments (Adyen) are not rebuilt here; the app only reads and writes it as data.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject

data class Installments(
    val plan: String? = null,
    val value: Int? = null,
) : ModelObject()
