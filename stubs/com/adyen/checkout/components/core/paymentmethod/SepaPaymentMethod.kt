// Stand-in, not app code: Adyen Checkout's SepaPaymentMethod (the details of a SEPA direct debit:
// owner name and IBAN). Payments (Adyen) are not rebuilt here; the app only reads and writes it as
// data.
package com.adyen.checkout.components.core.paymentmethod

data class SepaPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var ownerName: String? = null,
    var iban: String? = null,
) : PaymentMethodDetails()
