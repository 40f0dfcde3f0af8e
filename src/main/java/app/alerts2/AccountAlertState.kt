package app.alerts2

import app.api.Keys
import app.screen.ActionRunnable

/**
 * The alerts of the account's shop flow: the pending navigation to the address update, and the
 * payment error alert.
 */
data class AccountAlertState(
    val addressUpdateNavigation: ActionRunnable? = null,
    val paymentErrorAlertDetails: PaymentErrorAlertDetails = PaymentErrorAlertDetails(),
)

/** The payment error alert: whether it shows, the key of its message, and whether it still needs handling. */
data class PaymentErrorAlertDetails(
    val isVisible: Boolean = false,
    val message: Keys? = null,
    val needsProcessing: Boolean = false,
)
