package app.appliance24

import app.api.ApiResponseEmpty
import app.feedback.FeedbackEntity
import app.feedback2.FeedbackRepository

// The rating call as RateRecipeHandler makes it, on the feedback repository the recipe
// repository holds.

/** Sends the recipe rating request [body] to the feedback service. */
internal suspend fun FeedbackRepository.rateRecipe(body: FeedbackEntity): ApiResponseEmpty = sendFeedback(body)

/** Whether the service took the request. */
internal val ApiResponseEmpty.isSuccessful: Boolean
    get() = success
