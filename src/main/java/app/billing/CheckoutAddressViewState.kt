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
) : ViewState {
    companion object {
        /**
         * The copy in the compiled form its Java callers use: [state] with [isLoading],
         * [screenTitle], [deliveryFields] and [billingFields]; a set bit of [defaults] (bit 0
         * isLoading, 1 screenTitle, 6 deliveryFields, 7 billingFields, as the fields' positions)
         * keeps the state's own value.
         */
        @JvmStatic
        fun copy(
            state: CheckoutAddressViewState,
            isLoading: Boolean,
            screenTitle: String,
            deliveryFields: List<SelleZaFieldUiModel>,
            billingFields: List<SelleZaFieldUiModel>,
            defaults: Int,
        ): CheckoutAddressViewState = state.copy(
            isLoading = if (defaults and 1 != 0) state.isLoading else isLoading,
            screenTitle = if (defaults and 2 != 0) state.screenTitle else screenTitle,
            deliveryFields = if (defaults and 64 != 0) state.deliveryFields else deliveryFields,
            billingFields = if (defaults and 128 != 0) state.billingFields else billingFields,
        )
    }
}
