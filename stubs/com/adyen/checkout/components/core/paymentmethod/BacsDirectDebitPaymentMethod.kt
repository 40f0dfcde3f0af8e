// Stand-in, not app code: Adyen Checkout's BacsDirectDebitPaymentMethod (the details of a BACS
// direct debit: holder name, account number, sort code). Payments (Adyen) are not rebuilt here;
// the app only reads and writes it as data.
package com.adyen.checkout.components.core.paymentmethod

data class BacsDirectDebitPaymentMethod(
    override var type: String? = null,
    override var checkoutAttemptId: String? = null,
    var holderName: String? = null,
    var bankAccountNumber: String? = null,
    var bankLocationId: String? = null,
) : PaymentMethodDetails()
