package payment

import app.config8.Dispatcher
import checkout.StatefulViewModel

/** The payment error of the shopping cart: the [error] text of the last failed payment, or null. */
data class PaymentErrorState(val error: String? = null)

/**
 * Holds the payment error that the shopping cart shows: [showError] sets it after a failed payment,
 * [clearError] takes it away once seen.
 */
class PaymentErrorViewModel(dispatcher: Dispatcher) :
    StatefulViewModel<PaymentErrorState>(PaymentErrorState(), dispatcher, 0) {

    fun showError(error: String) = updateState { it.copy(error = error) }

    fun clearError() = updateState { it.copy(error = null) }
}
