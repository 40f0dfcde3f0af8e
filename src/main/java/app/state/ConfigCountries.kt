package app.state

import app.country.Country

/** The countries of the app's configuration that the store holds (AppCoreState.countries), as the checkout's country list reads them. */
data class ConfigCountries(val countries: List<Country>)
