/*
 * Data-only feed action that carries the WellbeingAc whose in-app review prompt
 * sendInAppReviewEvent may show.
 */
package app.review

import app.capabilities2.WellbeingAc
import app.feed3.FeedAction

data class AskForAcReviewIfPossible(val appliance: WellbeingAc) : FeedAction()
