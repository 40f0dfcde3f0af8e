package payment.request

import app.kitchen.DelegateHolder

/**
 * A payment that the payment screen asks its view model to make (app.payment.ui.submitPaymentCoroutine,
 * payPalSubmitCoroutine): the method's type ([paymentType]), the component's data as JSON text
 * ([data]), the address a redirect comes back to, the shopper's e-mail, the [currency] and the shared
 * payment service the request was built with ([paymentValue], DelegateHolder kind 21).
 */
data class PaymentRequest(
    val paymentType: String,
    val data: String,
    val returnUrl: String?,
    val shopperEmail: String?,
    val currency: String,
    val paymentValue: DelegateHolder,
)
