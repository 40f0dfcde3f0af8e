/*
 * Stores the state of the recipe in progress as a single entry, in either persistent or memory
 * storage, and reads it back from persistent storage. A write builds a RecipeInProgressState from
 * the given fields and stores it with an expiration. The boolean result of the store is then
 * turned into a success or failure outcome.
 */
package app.cooking.cache

import app.checkout.models.CommandError
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Suspendable as SuspendableAction
import app.ui10.putCache

internal class RecipeInProgressCache(
    private val storage: CacheManager,
) {
    /**
     * Only the persistent key is read here.
     */
    fun getRecipeInProgress(): RecipeInProgressState? {
        val type = StorageMode.Persistent
        val key = RECIPE_IN_PROGRESS_PERSISTENT_KEY_BASE

        return storage.getCache(
            type = type,
            key = key,
            cacheClass = RecipeInProgressState::class,
        )?.value
    }

    fun setRecipeInProgressState(
        applianceId: String,
        recipeId: String,
        ovenCavity: String,
        isPizzaRecipe: Boolean,
        scrollOffset: Int,
        persistent: Boolean,
    ): SuspendableAction {
        // Persistent and memory writes use different keys, so one never overwrites the other.
        val type = if (persistent) StorageMode.Persistent else StorageMode.Memory
        val key = if (persistent) RECIPE_IN_PROGRESS_PERSISTENT_KEY_BASE else RECIPE_IN_PROGRESS_MEMORY_KEY_BASE

        // A false result from putCache becomes a RECIPE command error instead of an exception.
        return if (
            storage.putCache(
                type = type,
                key = key,
                value = RecipeInProgressState(
                    applianceId = applianceId,
                    recipeId = recipeId,
                    ovenCavity = ovenCavity,
                    isPizzaRecipe = isPizzaRecipe,
                    scrollOffset = scrollOffset
                ),
                cacheClass = RecipeInProgressState::class,
                expiration = RECIPE_IN_PROGRESS_CACHE_DURATION,
            )
        ) {
            ProbeResultSuccess
        } else {
            FailureOutcome(CommandError.RECIPE.withMessage("setRecipeInProgressState failed"))
        }
    }

    companion object {
        private const val RECIPE_IN_PROGRESS_PERSISTENT_KEY_BASE = "recipe_in_progress_persistent_cache_key"
        private const val RECIPE_IN_PROGRESS_MEMORY_KEY_BASE = "recipe_in_progress_memory_cache_key"
    }
}
