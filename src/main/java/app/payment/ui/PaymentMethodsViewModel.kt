package app.payment.ui

import androidx.lifecycle.ViewModel
import payment.methods.AvailablePaymentMethodUiModel

/**
 * The payment method screen's view model: the method the user picks becomes the selected one of
 * the checkout's shared payment state ([sharedState], the single the checkout screens read).
 */
class PaymentMethodsViewModel(val sharedState: PaymentErrorState) : ViewModel() {
    fun onSelectedPaymentMethod(method: AvailablePaymentMethodUiModel) {
        val state = sharedState.stateFlow.value as? SharedPaymentsState ?: SharedPaymentsState(null, null, null)
        sharedState.stateFlow.value = state.copy(selectedAvailablePaymentMethodUiModel = method)
    }
}
