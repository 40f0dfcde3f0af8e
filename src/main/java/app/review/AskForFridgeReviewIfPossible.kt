/*
 * Data-only feed action that carries the FridgeAppliance checked by sendInAppReviewEvent's fridge
 * branch.
 */
package app.review

import app.coldstorage.FridgeAppliance
import app.feed3.FeedAction

data class AskForFridgeReviewIfPossible(val appliance: FridgeAppliance) : FeedAction()
