package app.landing

import app.country.CountrySelectionContent

/** The state of the landing screen: the country selection it shows, null until it is loaded. */
data class LandingViewState(val content: CountrySelectionContent? = null)
