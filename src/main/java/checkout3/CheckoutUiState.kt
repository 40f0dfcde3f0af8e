/*
 * Checkout summary values: the text fields may be null, but currency and payment amount are
 * required.
 */
package checkout3

data class CheckoutUiState(
    val deliveryEmail: String?,
    val deliveryAddressLine: String?,
    val shippingMethodLine: String?,
    val totalPrice: String?,
    val currency: String,
    val paymentAmount: Double,
)
