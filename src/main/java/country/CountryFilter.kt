package country

import common.CountryFilterSpec

/**
 * Offers the countries whose codes are in [allowedCountryCodes] (every country while it is empty),
 * with [selectedCountryCode] chosen (the phone's country when null).
 */
data class CountryFilter(
    val allowedCountryCodes: List<String> = emptyList(),
    val selectedCountryCode: String? = null,
) : CountryFilterSpec
