package app.household.ui

import app.country.Country
import app.feed3.FeedAction
import app.onboarding.ScreenId

/** Opens the plans on offer in [country] (null: the session has none). */
data class PlanAction(val country: Country?) : FeedAction()

/** Opens the page [screenId] with the session's legal addresses [legalUrls] and [country]. */
data class SetDataAction(val legalUrls: Any?, val screenId: ScreenId, val country: Country?) : FeedAction()
