package app.care.meatball

import com.adyen.checkout.components.core.PaymentComponentData

/**
 * What a payment component hands the payment screen at a submit (app.payment.ui.submitPaymentCoroutine):
 * the payment's data ([paymentComponentData]: the method's details, the amount, the shopper's e-mail)
 * and whether the input is valid ([isValid]) and the component ready ([isReady]).
 */
data class PaymentInput(
    val paymentComponentData: PaymentComponentData<*>,
    val isValid: Boolean,
    val isReady: Boolean,
)
