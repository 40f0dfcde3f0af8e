package app.billing

import app.delivery.fieldvalue.SelleZaFieldUiModel
import state.ViewState

/**
 * Delivery and billing fields are kept in separate lists, and each field's isBillingGroup selects
 * which one it is updated in.
 */
data class CheckoutAddressViewState(
    @JvmField val isLoading: Boolean,
    val screenTitle: String,
    @JvmField val saveAddressButtonLabel: String,
    val invalidFieldLabel: String,
    val phoneCountryPrefixLabel: String,
    @JvmField val portugeseFiscalCodeLabel: String,
    val deliveryFields: List<SelleZaFieldUiModel>,
    val billingFields: List<SelleZaFieldUiModel>
) : ViewState
