package app.address2

import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.country.Country
import app.country.SupportedCountry
import app.viewmodel2.FlowViewModel
import java.util.Locale

/** The app state the store holds now. */
internal fun FlowViewModel.currentState(): AppState = stateFlow.value as AppState

/** The settings of the app state as the address form reads them: the checkout's countries. */
internal val AppState.settings: ProfileSettings
    get() = ProfileSettings(CheckoutSettings(appCoreState.countries.filterIsInstance<Country>()))

/** The settings the address form reads: those of the checkout. */
internal data class ProfileSettings(val checkout: CheckoutSettings)

/** The checkout's settings: the countries it supports (the app's country configuration). */
internal data class CheckoutSettings(val countries: List<SupportedCountry>)

/** The country of ISO code [code]. */
internal fun Country.Companion.fromCode(code: String): Country = Country(code)

/** The name of [country]: its configured name, else the name of its ISO code in the device's language. */
internal fun ResourceStrings.asString(country: Country): String =
    country.name ?: Locale("", country.code).displayCountry
