package app.feed3

import app.connectivity2.TrackingDispatcher
import app.device.InAppReviewLauncher

/**
 * The in-app review's environment (FeedEffectHandler kind 2 in the shape that
 * app.review.sendInAppReviewEvent reads it): the [client] that asks the platform
 * for a review, the [source] that sends the analytics events and the [store] of feature toggles
 * (a FeatureToggleManager).
 */
class FeedEffectHandler5(
    val client: InAppReviewLauncher,
    val source: TrackingDispatcher,
    val store: Any?,
)
