package app.delivery.selector

import app.billing.ui.CountryOptions
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.BillingCountrySelectorScreenState

/** The state of the country selector: the [countries] offered and the one [selected]. */
data class CountrySelectorState(
    val countries: List<BillingCountry>,
    val selected: BillingCountry?,
) : BillingCountrySelectorScreenState

/** Builds the country selector's state. */
object CountrySelectorStateFactory {
    /** The countries [options] offer, with [selectedCountry] marked (a country or its code). */
    fun create(options: CountryOptions, selectedCountry: Any?): BillingCountrySelectorScreenState {
        val countries = options.countries
        val selected = when (selectedCountry) {
            is BillingCountry -> selectedCountry
            is String -> countries.firstOrNull { it.countryCode == selectedCountry }
            else -> null
        }
        return CountrySelectorState(countries, selected)
    }
}
