package app.country.selection

import app.events.ComposeContext

/**
 * The screen context of a country picker: the context its view model is built on, which also
 * receives the picked country (app.spaces.ui.CountryPickerBase forwards each selection here).
 */
interface CountryPresenter : ComposeContext, CountrySelectionListener
