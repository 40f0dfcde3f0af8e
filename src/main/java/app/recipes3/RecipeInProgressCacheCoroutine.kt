package app.recipes3

import app.support.FailureOutcome
import app.events.Event as StoreAction
import F7.ProcessState
import F7.SetLifecycle
import J8.CacheLocation
import Nq.RecipeInProgressState
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.models.CommandError

/**
 * On `RESUMED` marks a recipe in progress as pending to resume. On `PAUSED` takes the recipe in
 * progress out of the memory cache and saves it through the recipe cache.
 */
internal class RecipeInProgressCacheCoroutine(
    private val stateHolder: StoreAction,
    private val owner: RecipeInProgressController,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The cast assumes this coroutine only runs for a lifecycle action; any other lifecycle
        // state does nothing.
        when ((stateHolder as SetLifecycle).lifecycle) {
            // Sets the flag the resume coroutine consumes once.
            ProcessState.RESUMED -> owner.resumePending = true
            ProcessState.PAUSED -> {
                // Cleared on pause so a later resume is needed before a recipe is resumed again.
                owner.resumePending = false
                val cache = owner.recipeInProgressCache
                val location = CacheLocation.Memory
                val cacheManager = cache.cacheManager
                // Reads the memory entry under the fixed key; the same key is removed below once a
                // recipe is found.
                val entry = cacheManager.read(
                    location,
                    "recipe_in_progress_memory_cache_key",
                    RecipeInProgressState::class,
                    false,
                )
                val recipeInProgress = entry?.value as RecipeInProgressState?
                if (recipeInProgress != null) {
                    // Removed before saving so the memory cache no longer holds the recipe after
                    // pause.
                    cacheManager.remove(location, "recipe_in_progress_memory_cache_key")
                    // Saves every field of the recipe, with the final flag always true.
                    cache.save(
                        recipeInProgress.applianceId,
                        recipeInProgress.useCaseId,
                        recipeInProgress.silentMode,
                        recipeInProgress.timerInSeconds,
                        recipeInProgress.totalCookingTimeInSeconds,
                        true,
                    )
                } else {
                    // The failure outcome is created but neither emitted nor returned, so a
                    // missing recipe ends the pause quietly.
                    FailureOutcome(CommandError.RECIPE.withMessage("pushRecipeInProgressToCache failed"))
                }
            }
            else -> {}
        }
    }
}
