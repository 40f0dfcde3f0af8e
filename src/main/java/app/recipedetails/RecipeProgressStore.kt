package app.recipedetails

import app.appliance24.CookingRecipes
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.cooking.cache.RecipeInProgressCache
import org.koin.core.context.GlobalContext

/** The recipe in progress as the recipe screen restores it: the scroll offset (px) it was left at. */
class RecipeScrollProgress(val scrollOffset: Float)

/** The recipe in progress of a cooking session, read from the app's [cache] (the persistent slot). */
class RecipeProgressStore(val cache: CacheManager) {
    fun read(): RecipeScrollProgress? =
        RecipeInProgressCache(cache).getRecipeInProgress()?.let { RecipeScrollProgress(it.scrollOffset.toFloat()) }
}

/** Drops the entry [key] of the [mode] slot. */
fun CacheManager.invalidate(mode: StorageMode, key: String) = removeFromCache(mode, key)

/** The session's recipe in progress, over the app's cache manager. */
val CookingRecipes.progressStore: RecipeProgressStore get() = RecipeProgressStore(GlobalContext.get().get())
