package app.countrychange

import app.country.Country
import app.feed3.FeedAction

/** Tells the store that the account's country is now [country] (app.export.ExportWorkflow, after a country change is saved). */
data class CountryChanged(val country: Country) : FeedAction()
