package checkout3

/**
 * The checkout's formatted values in the shape that app/dispatch8/SwitchFunction builds them:
 * the user's e-mail, the delivery address and time texts, and the amount to pay.
 */
data class CheckoutUiState2(
    val userEmail: String,
    val deliveryAddressText: String?,
    val deliveryTimeText: String?,
    val formattedAmount: String,
    val currencyIso: String,
    val amount: Double,
)
