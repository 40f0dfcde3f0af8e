/*
 * Turns component input into a payment request and submits it. It sets loading and Processing
 * first. It calls finishProcessing and returns if the input is invalid or not ready, or if the
 * type, currency or serialized data is missing; otherwise it calls submitPayment.
 */
package app.payment.ui

import app.care.meatball.PaymentInput
import app.kitchen.DelegateHolder
import app.task2.ProcessState
import app.ui11.getReturnUrl
import com.adyen.checkout.components.core.PaymentComponentData
import kotlinx.coroutines.flow.update
import org.json.JSONException
import payment.request.PaymentRequest

internal suspend fun submitPaymentCoroutine(
    viewModel: PaymentViewModel,
    inputData: PaymentInput
) {
    viewModel.stateFlow.update {
        (viewModel.viewState.value as PaymentMethodViewState).copy(isLoading = true, paymentMethodStep = ProcessState.Processing)
    }

    val isValid = inputData.isValid
    val isReady = inputData.isReady
    val paymentComponentData = inputData.paymentComponentData

    // Both flags must be true; an input that is valid but not ready still stops here.
    if (!isValid || !isReady) {
        viewModel.finishProcessing()
        return
    }

    val paymentMethodType: String? = paymentComponentData.paymentMethod?.type
    val paymentAmountCurrency: String? = paymentComponentData.amount?.currency
    // A JSONException during serialization gives null, which leads to finishProcessing instead of
    // an exception leaving this function.
    val paymentData: String? = try {
        PaymentComponentData.SERIALIZER.serialize(paymentComponentData)?.toString()
    } catch (e: JSONException) {
        null
    }

    // All three values must be non-null; shopperEmail is passed through without any check.
    val paymentRequest: PaymentRequest? = if (
        paymentMethodType != null
        && paymentAmountCurrency != null
        && paymentData != null
    ) {
        PaymentRequest(
            paymentType = paymentMethodType,
            data = paymentData,
            returnUrl = getReturnUrl(),
            shopperEmail = paymentComponentData.shopperEmail,
            currency = paymentAmountCurrency,
            paymentValue = DelegateHolder(21),
        )
    } else null

    if (paymentRequest == null) {
        viewModel.finishProcessing()
        return
    }

    viewModel.submitPayment(paymentRequest)
}
