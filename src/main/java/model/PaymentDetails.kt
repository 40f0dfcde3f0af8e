package model

/**
 * The payment methods offered for a payment (PaymentRepositoryImpl.getPaymentMethods): the session's
 * [id] and [data], and the supported [paymentMethods] as JSON text (null when the service gave none).
 */
data class PaymentDetails(
    val id: String?,
    val data: String?,
    val paymentMethods: String?,
)
