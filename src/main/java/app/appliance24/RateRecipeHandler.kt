/*
 * Submits the user's recipe rating to the remote service and updates session state only when the
 * call succeeds. The rating is read from the session's current state and wrapped with the
 * appliance id into an entity. That entity is serialized to JSON and sent as the body of a rate
 * request keyed by appliance and recipe ids.
 */
package app.appliance24

import app.loader.RecipeRepository
import app.oven.entity.RecipeRatingEntity
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class RateRecipeHandler(private val viewModel: CookingSession) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor; the completion is not used. */
    constructor(viewModel: CookingSession, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the current state is not a ProvisioningState.
        val ratingState = viewModel.getState() as ProvisioningState
        val repository = viewModel.ratingClient.repository
        val payload = RecipeRatingEntity(ratingState.rating, viewModel.applianceId)
        
        repository.remoteService.rateRecipe(
            body = RecipeRepository.createRateRequest(
                "RateRecipe",
                viewModel.applianceId,
                viewModel.recipeId,
                Json.encodeToString(RecipeRatingEntity.serializer(), payload)
            )
        ).let { response ->
            if (response.isSuccessful) {
                // An unsuccessful response leaves state unchanged and is not reported.
                viewModel.updateState(UiStateReducer(7))
            }
        }
    }
}
