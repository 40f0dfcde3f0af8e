/*
 * Builds a PayPal payment request and submits it. It marks the state as loading and Processing
 * first. It then calls finishProcessing and returns if the currency is blank or the shopper email
 * is null; otherwise it passes the request to submitPayment.
 */
package app.payment.ui

import app.checkout.model.PaymentMethodType
import app.kitchen.DelegateHolder
import app.task2.ProcessState
import app.ui11.getReturnUrl
import kotlinx.coroutines.flow.update
import payment.request.PaymentRequest

internal suspend fun payPalSubmitCoroutine(viewModel: PaymentViewModel, paymentAmountCurrency: String, shopperEmail: String?) {
    // Show loading state immediately
    viewModel.stateFlow.update {
        (viewModel.viewState.value as PaymentMethodViewState).copy(isLoading = true, paymentMethodStep = ProcessState.Processing)
    }
    // A blank currency, such as "" or "  ", aborts before any request is built.
    if (paymentAmountCurrency.isBlank()) {
        viewModel.finishProcessing()
        return
    }
    val paymentMethodType = PaymentMethodType.PayPal.identifier
    // The request body carries only the payment method type.
    val paymentData = "{ \"paymentMethod\": { \"type\": \"$paymentMethodType\" } }"
    val populatedData = paymentData.trimIndent()
    // A null shopperEmail makes paymentRequest null, and the check below then aborts.
    val paymentRequest = shopperEmail?.let {
        PaymentRequest(
            paymentType = paymentMethodType,
            data = populatedData,
            returnUrl = getReturnUrl(),
            shopperEmail = it,
            currency = paymentAmountCurrency,
            paymentValue = DelegateHolder(21),
        )
    }
    if (paymentRequest == null) {
        viewModel.finishProcessing()
        return
    }
    viewModel.submitPayment(paymentRequest)
}
