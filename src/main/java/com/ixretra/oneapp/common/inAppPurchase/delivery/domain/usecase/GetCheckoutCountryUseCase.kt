/*
 * Returns the countries offered for a checkout address, optionally narrowed by a search query.
 * Countries are held in a field that is filled once and then reused. The field is filled from the
 * app state's configured countries when there are any, and otherwise from the repository. Each
 * country becomes a code paired with its localized label, sorted by that label. Failed or empty
 * fetches map to CountriesUnavailable, and thrown exceptions map to UnexpectedError.
 */
package com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase

import checkout2.CheckoutAddressCountry
import app.country.Country
import app.connectivity2.LabelResolver
import app.connectivity2.resolveString
import app.localization.CountryRepository2 as CountryRepository
import errors.CountriesUnavailable
import errors.UnexpectedError
import failable.Failable
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import localization.countryLabel
import search.normalizeForSearch
import app.care.debugmenu.AppState
import app.session2.StoreHolder

internal class GetCheckoutCountryUseCase(
    private val storeHolder: StoreHolder,
    private val countryRepository: CountryRepository,
    labelResolver: LabelResolver,
) : FlowEventHandler<String, Failable<List<CheckoutAddressCountry>, CheckoutAddressCountriesError>> {
    /**
     * Mapped, label-sorted countries shared by every event on this instance; while it is
     * non-empty, no state read or fetch happens.
     */
    private var countries: List<CheckoutAddressCountry> = emptyList()

    override suspend fun handleEvent(
        event: String,
    ): Failable<List<CheckoutAddressCountry>, CheckoutAddressCountriesError> =
        getCheckoutCountries(event)

    private suspend fun getCheckoutCountries(
        query: String,
    ): Failable<List<CheckoutAddressCountry>, CheckoutAddressCountriesError> {
        return try {
            // The repository is called only when both this cache and the app state are empty. A
            // failed flag or null data leaves the cache empty, so the next event tries again.
            if (!loadCountriesIfNeeded()) {
                val response = countryRepository.fetchCountries()
                when {
                    response.success.not() -> return Failure(error = CountriesUnavailable)
                    response.data == null -> return Failure(error = CountriesUnavailable)
                    else -> countries = mapCountries(response.data)
                }
            }
            // Both the label and the query pass through normalizeForSearch, and a country is kept
            // when its label contains the query anywhere; an empty query returns the whole cached
            // list.
            Success(
                data = if (query.isEmpty()) countries
                else countries.filter {
                    query.isEmpty() || it.name.normalizeForSearch().contains(query.normalizeForSearch())
                }
            )
        } catch (_: Exception) {
            Failure(error = UnexpectedError)
        }
    }

    // Falls back to the countries already held in the app state; false when none are there.
    private fun loadCountriesIfNeeded(): Boolean {
        if (countries.isEmpty()) {
            // The cast requires the store state to be an AppState; otherwise the thrown exception
            // reaches the catch in getCheckoutCountries.
            val cachedCountries = (storeHolder.store.getState() as AppState).coreState.configState.countries
            if (cachedCountries.isEmpty()) return false
            countries = mapCountries(cachedCountries)
        }

        return true
    }

    /**
     * Each label is resolved once per country and the sort runs on those labels, so the result
     * order follows the localized names rather than the ids.
     */
    private fun mapCountries(countryList: List<Country>) =
        countryList.map { it to it.id.countryLabel.resolveString() }
            .sortedBy { it.second }
            .map { CheckoutAddressCountry(code = it.first.id, name = it.second) }

}
