package app.spaces.ui

import app.actions3.UpdateCountry
import app.country.Country
import app.country.selection.CountryPresenter
import app.events.ComposeContext
import app.store2.ProbeUseCases

/**
 * The account country selector's screen context ([HomeViewModel]): its use cases, to which a picked country is the
 * tree's country change ([UpdateCountry], run by app.account2.AccountEffectFlow through app.export.ExportStartCoroutine).
 */
class AccountCountryPresenter(private val useCases: ProbeUseCases) : CountryPresenter, ComposeContext by useCases {
    override fun onCountrySelected(country: Country) {
        useCases.store.dispatch(UpdateCountry(country))
    }
}
