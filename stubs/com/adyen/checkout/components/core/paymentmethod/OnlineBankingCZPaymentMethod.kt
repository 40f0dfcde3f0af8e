// Stand-in, not app code: Adyen Checkout's OnlineBankingCZPaymentMethod, the details of a Czech
// online-banking payment sent to the payment service (Adyen). Payments are not rebuilt here.
package com.adyen.checkout.components.core.paymentmethod

import com.adyen.checkout.core.internal.data.model.ModelObject

data class OnlineBankingCZPaymentMethod(
    var type: String? = null,
    var checkoutAttemptId: String? = null,
    var issuer: String? = null,
) : ModelObject()
