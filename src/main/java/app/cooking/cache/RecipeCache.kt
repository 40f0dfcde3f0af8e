/*
 * Persists per-recipe checked step lists, and the recipe last started on each appliance, in
 * persistent storage. Checked steps are keyed by appliance and recipe id together, while the
 * started marker is keyed by appliance alone.
 */
package app.cooking.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

class RecipeCache(
    internal val storage: CacheManager,
) {
    internal val cacheType = StorageMode.Persistent

    fun getRecipe(applianceId: String, recipeId: String): RecipeCheckedStepCache? {
        return storage.getCache(
            storage = cacheType,
            cacheKey = "${RECIPE_KEY_BASE}_${applianceId}_$recipeId",
            valueClass = RecipeCheckedStepCache::class,
        )?.value
    }

    fun putRecipeCheckedSteps(
        applianceId: String,
        recipeId: String,
        recipeCheckedStepCache: RecipeCheckedStepCache?,
    ): Boolean {
        // A null step list is not written, and the method reports false.
        return recipeCheckedStepCache?.let {
            storage.putCache(cacheType, "${RECIPE_KEY_BASE}_${applianceId}_$recipeId", it, RecipeCheckedStepCache::class)
        } ?: false
    }

    suspend fun recordProgramStarted(applianceId: String, recipeId: String, pancakeLevel: Int) {
        // The key holds no recipe id, so starting a program replaces the previous marker for this
        // appliance; pancakeLevel is stored as the stepId.
        storage.clearCache(cacheType, "$RECIPE_PROGRAM_STARTED_KEY_BASE$applianceId")
        storage.putCache(
            type = cacheType,
            key = "$RECIPE_PROGRAM_STARTED_KEY_BASE$applianceId",
            value = RecipeStepProgramStarted(recipeId = recipeId, stepId = pancakeLevel),
            cacheClass = RecipeStepProgramStarted::class,
        )
    }

    companion object {
        private const val RECIPE_KEY_BASE = "recipe_cache_key"
        private const val RECIPE_PROGRAM_STARTED_KEY_BASE = "recipe_cache_program_started_key_"
    }
}
