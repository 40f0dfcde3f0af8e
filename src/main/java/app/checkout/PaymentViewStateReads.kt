package app.checkout

import app.payment.ui.PaymentMethodViewState
import app.task2.ProcessState

// PaymentMethodViewState under the names that CheckoutScreenContent reads it by.

/** The generic error text. */
internal val PaymentMethodViewState.errorMessage: String get() = errorMessageGeneric

/** Whether a payment is on its way. */
internal val PaymentMethodViewState.isProcessing: Boolean get() = isLoading

/** The payment's step. */
internal val PaymentMethodViewState.processState: ProcessState get() = paymentMethodStep

/** The payment error dialog's title, body and confirm label. */
internal val PaymentMethodViewState.dialogTitle: String get() = errorPaymentAlertTitle
internal val PaymentMethodViewState.dialogMessage: String get() = errorPaymentAlertBody
internal val PaymentMethodViewState.dialogConfirmText: String get() = buttonTryAgainLabel

/** The state with [isProcessing] and [processState] replaced. */
internal fun PaymentMethodViewState.copy(isProcessing: Boolean, processState: ProcessState): PaymentMethodViewState =
    copy(isLoading = isProcessing, paymentMethodStep = processState)
