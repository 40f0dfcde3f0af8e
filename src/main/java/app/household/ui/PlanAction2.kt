package app.household.ui

import app.feed3.FeedAction

/**
 * The signal, on the shared side-effect flow, that the country list could not be loaded
 * (oneapp.flow.ItemEmitCoroutine sends it; that importer uses an object where
 * this package's [PlanAction] is a data class).
 */
object PlanAction2 : FeedAction()
