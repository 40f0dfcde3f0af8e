package app.household.ui

import app.country.Country
import app.feed3.FeedAction

/** Shows the country list [countries] to choose from, with [selected] marked (null: none). */
data class ShowCountries(val countries: List<Country>, val selected: Country?) : FeedAction()
