package app.billing.ui

import androidx.compose.ui.focus.FocusManager
import app.billing.CheckoutAddressViewModel
import app.connectivity2.LabelResolver
import app.delivery.fieldvalue.BillingCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The countries the country selector offers: those available, narrowed by [countryFilter] where one is set. */
data class CountryOptions(
    val labelResolver: LabelResolver,
    val availableCountries: List<BillingCountry>,
    val countryFilter: String?,
) {
    /** The available countries whose code or name contains the filter (all without one). */
    val countries: List<BillingCountry>
        get() = if (countryFilter.isNullOrBlank()) availableCountries
        else availableCountries.filter {
            it.countryName.contains(countryFilter, ignoreCase = true) || it.countryCode?.contains(countryFilter, ignoreCase = true) == true
        }
}

/** Run after each composition of the country selector: nothing is left to do there (kind 0). */
class CountryScreenEffect(private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() = Unit
}

/** The selector's back action: clears the focus (hiding the keyboard), then goes back. */
class CountryScreenBackAction(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        scope.launch { onBack() }
    }
}

/** The selector's close action: the back action, closing it. */
typealias CountryScreenDismissAction = CountryScreenBackAction

/** A country was picked: clears the focus and hands its code on ([onCountrySelected]). */
class CountrySelectAction(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val onCountrySelected: (String) -> Unit,
    private val viewModel: CheckoutAddressViewModel,
) : (BillingCountry) -> Unit {
    override fun invoke(country: BillingCountry) {
        focusManager.clearFocus()
        val code = country.countryCode ?: return
        scope.launch { onCountrySelected(code) }
    }
}
