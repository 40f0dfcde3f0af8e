/*
 * Sends the user's recipe feedback. It first applies a reducer to the UI state, then builds a JSON
 * entity from two ratings and the feedback held in the current ProvisioningState, and posts it as
 * a rating request through the timer client's remote service. Only a successful response applies
 * two further reducers and shows a translated toast.
 */
package app.appliance24

import app.api.Keys
import app.loader.RecipeRepository
import app.oven.entity.RecipeFeedbackEntity
import kotlinx.serialization.json.Json

private suspend fun CookingSession.sendFeedback() {
    updateState(UiStateReducer(5))

    // Get feedback data from state
    val feedbackState = state.value as ProvisioningState
    val feedbackEntity = RecipeFeedbackEntity(
        easyFollowRating = feedbackState.easyFollowRating,
        feedback = feedbackState.feedback,
        workAgainRating = feedbackState.confidentRating
    )

    // Serialize
    val feedbackJson = Json.encodeToString(RecipeFeedbackEntity.serializer(), feedbackEntity)

    // Send the rating request
    val request = RecipeRepository.createRateRequest(
        entryId = "FeedbackRecipe",
        applianceId = applianceId,
        recipeId = recipeId,
        subentityJson = feedbackJson
    )
    val response = timerClient
        .repository
        .remoteService
        .rateRecipe(request)

    // On failure the function simply returns, leaving the state as the first reducer set it.
    if (response.success) {
        updateState(UiStateReducer(0))
        updateState(UiStateReducer(6))
        reportMessage(resourceStrings.getString(Keys.translationKeyOf("FAQ_Feedback_Toast")))
    }
}
