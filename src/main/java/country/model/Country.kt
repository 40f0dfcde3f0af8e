package country.model

import country.details.CountryDetails

/** Builds the app's country (app.country.Country) from the country of a user-details reply. */
object Country {
    /** The country whose ISO code [details] gives; null when the reply names no code. */
    fun from(details: CountryDetails): app.country.Country? =
        details.countryCode?.takeIf { it.isNotBlank() }?.let {
            app.country.Country(code = it, name = details.name, dialCode = details.dialCode)
        }
}
