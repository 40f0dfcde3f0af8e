package app.spaces.ui

import app.store2.ProbeUseCases

/**
 * The view model of the account country selector, shown as a [CountryPickerBase]: its screen context gets the
 * lifecycle calls, and a picked country goes to the account's country change ([AccountCountryPresenter]).
 */
class HomeViewModel(val useCases: ProbeUseCases) : CountryPickerBase(AccountCountryPresenter(useCases))
