package app.billing

import app.delivery.fieldvalue.SelleZaFieldUiModel
import state.ViewState

/**
 * Delivery and billing fields are kept in separate lists, and each field's isBillingGroup selects
 * which one it is updated in.
 */
data class CheckoutAddressViewState(
    val isLoading: Boolean,
    val screenTitle: String,
    val saveAddressButtonLabel: String,
    val invalidFieldLabel: String,
    val phoneCountryPrefixLabel: String,
    val portugeseFiscalCodeLabel: String,
    val deliveryFields: List<SelleZaFieldUiModel>,
    val billingFields: List<SelleZaFieldUiModel>
) : ViewState
