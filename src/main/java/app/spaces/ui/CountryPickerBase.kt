/*
 * Base view model for country pickers that hands each selected country to its presenter.
 */
package app.spaces.ui

import app.appliance.viewmodel.BaseEventViewModel
import app.country.Country
import app.country.selection.CountryPresenter
import app.country.selection.CountrySelectionListener

abstract class CountryPickerBase(val presenter: CountryPresenter) :
    BaseEventViewModel(presenter),
    CountrySelectionListener {
    /**
     * This is final, so subclasses cannot change the forwarding.
     */
    final override fun onCountrySelected(country: Country) {
        presenter.onCountrySelected(country)
    }
}
