package paymentmethods

/**
 * The payment methods that the shop's payment service offers for a cart: the payment service's own
 * answer as JSON text ([responseJson], read as Adyen's PaymentMethodsApiResponse), and the payment
 * [environment] and [clientKey] that the checkout's payment components are set up with.
 */
data class PaymentMethods(
    val responseJson: String?,
    val environment: String?,
    val clientKey: String?,
)
