package app.payment2

/**
 * Wraps the await output data.
 */
data class AwaitOutputData(
    val isValid: Boolean,
    val paymentMethodType: String?
)
