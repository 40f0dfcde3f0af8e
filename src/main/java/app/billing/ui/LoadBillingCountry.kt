/*
 * Restores a saved billing country into the checkout form when the coroutine runs. The stored
 * string is decoded and parsed, then written into the billing-country field of the current view
 * state. A missing state or a null stored value ends the work silently. A value that does not
 * parse as a BillingCountry shows a warning snackbar and leaves the form unchanged.
 */
package app.billing.ui

import android.util.Base64
import app.address.AddressField
import app.address2.ProfileFormHelper
import app.billing.CheckoutAddressViewModel
import app.billing.CheckoutAddressViewState
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.BillingCountryValue
import app.animation.LogLevel2
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

class LoadBillingCountry(
    private val storedCountry: androidx.compose.runtime.MutableState<String?>?,
    private val viewModel: CheckoutAddressViewModel,
    private val snackbarHostState: androidx.compose.material3.SnackbarHostState,
    private val helper: ProfileFormHelper,
    private val countryState: androidx.compose.runtime.MutableState<CheckoutAddressViewState>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is passed on only to the snackbar helper; the field update happens directly in
     * this call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = storedCountry ?: return
        if (stored.value == null) return
        val value = stored.value
        // runCatching covers only the JSON parse, so a string that is not valid Base64 throws from
        // Base64.decode instead of reaching the snackbar path.
        val country = if (value != null) {
            // The stored country is URL-safe Base64 encoded JSON.
            val json = String(Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
            // A parse failure yields null, which the check below treats as an unusable country.
            runCatching { Json.decodeFromString(BillingCountry.serializer(), json) }.getOrNull()
        } else {
            null
        }
        if (country == null) {
            SnackbarController.show(
                scope,
                snackbarHostState,
                LogLevel2.WARNING,
                viewModel.somethingWentWrongTitle
            )
            return
        }
        // The field is looked up with true and the current view state; if no field is found, the
        // decoded country is dropped without any message.
        helper.findField(AddressField.BillingCountry, true, countryState.value)?.let { field ->
            viewModel.updateFieldValue(field, BillingCountryValue(country))
        }
    }
}
