package app.events

import app.feed3.FeedAction

/** Tells the store the session's country is now the one coded [countryCode] (null: none set). */
data class CountryChanged(val countryCode: String?) : FeedAction()
