package app.localization

import app.country.Country
import kotlinx.serialization.Serializable

/**
 * The list of countries that [CountryRepository2] keeps in the memory cache after a successful
 * fetch, so later calls are answered without a request.
 */
@Serializable
data class AccountAlertState(val countries: List<Country>)
