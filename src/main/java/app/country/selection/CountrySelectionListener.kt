package app.country.selection

import app.country.Country

/** Receives the country the user picked from a country list (app.spaces.ui.CountryPickerBase). */
interface CountrySelectionListener {
    fun onCountrySelected(country: Country)
}
