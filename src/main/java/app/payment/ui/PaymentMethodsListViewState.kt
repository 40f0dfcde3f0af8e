/*
 * Holds the state for the payment methods list screen; the loader fills the available list and
 * resets the stored list to null.
 */
package app.payment.ui

import payment.methods.AvailablePaymentMethodUiModel
import state.ViewState

data class PaymentMethodsListViewState(
    val isLoading: Boolean,
    val screenTitle: String,
    val headlineText: String,
    val availablePaymentMethodUiModelsList: List<AvailablePaymentMethodUiModel>?,
    val storedPaymentMethodUiModelsList: List<StoredPaymentMethod.StoredPaymentMethodListItemUiModel>?,
) : ViewState
