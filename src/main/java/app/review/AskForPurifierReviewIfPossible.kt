/*
 * Data-only feed action that carries the purifier Appliance handled by sendInAppReviewEvent's
 * flag-gated purifier branch.
 */
package app.review

import app.appliance.model.Appliance
import app.feed3.FeedAction

data class AskForPurifierReviewIfPossible(
    val appliance: Appliance
) : FeedAction()
