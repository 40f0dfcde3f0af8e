package app.refresh

import app.connectivity2.AppContext
import app.country.Country
import app.state.CoreState

// The country and the language of the store's core state, as the refresh jobs of this package read
// them (coreState.countryState.country, coreState.languageState.language): the account's country,
// and the language that the app runs in.

/** The country part of the core state. */
class CountryState(val country: Country?)

/** The language part of the core state. */
class LanguageState(val language: String)

/** The account's country. */
val CoreState.countryState: CountryState
    get() = CountryState(accountState.country)

/** The language the app runs in (the device's, as AppContext gives it). */
val CoreState.languageState: LanguageState
    get() = LanguageState(AppContext.currentLanguage())
