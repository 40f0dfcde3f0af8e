/*
 * Holds the immutable UI state for submitting a payment: the loading flag, the current process
 * step, and the error and retry texts. copyWith gives static access, including from Java, to a
 * copy that changes only loading and step.
 */
package app.payment.ui

import app.task2.ProcessState
import state.ViewState

data class PaymentMethodViewState(
    val isLoading: Boolean,
    val paymentMethodStep: ProcessState,
    val errorMessageGeneric: String,
    val errorPaymentAlertTitle: String,
    val errorPaymentAlertBody: String,
    val buttonTryAgainLabel: String,
) : ViewState {
    companion object {
        /** The state with [isLoading] and [paymentMethodStep] replaced (PaymentFailureHandler's update). */
        @JvmStatic
        fun copyWith(state: PaymentMethodViewState, isLoading: Boolean, paymentMethodStep: ProcessState): PaymentMethodViewState =
            state.copy(isLoading = isLoading, paymentMethodStep = paymentMethodStep)
    }
}
