package app.countrychange

import app.country.Country
import app.state.CoreState

/**
 * The signed-in user as the country change (app.export.ExportWorkflow, ExportStartCoroutine)
 * reads it: the account's [country] and [email], and whether a change of country is tracked
 * ([trackCountryChange]: the account had a country before, so the new one is a change).
 */
class CountryUser(val country: Country?, val email: String?, val trackCountryChange: Boolean)

/** The account of [CoreState] as [CountryUser]. */
val CoreState.user: CountryUser
    get() = CountryUser(accountState.country, accountState.email, accountState.country != null)
