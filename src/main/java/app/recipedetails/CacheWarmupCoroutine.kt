/*
 * Waits half a second, scrolls the ScrollState by the scroll offset saved in the session's
 * progress store, then invalidates the in-progress recipe entries in both the memory and the
 * persistent cache.
 */
package app.recipedetails

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import app.appliance24.CookingSession
import app.connectivity2.StorageMode
import kotlinx.coroutines.delay

class CacheWarmupCoroutine(
    val scope: ScrollState,
    viewModel: CookingSession,
) {
    val store = viewModel

    suspend fun run() {
        delay(500L)
        val repository = store.recipes
        // With no saved record the offset is 0, so the scroll moves nothing.
        val initialProgress: Float =
            repository.progressStore.read()?.scrollOffset ?: 0.0f
        scope.animateScrollBy(initialProgress)
        // animateScrollBy suspends until the animation ends, so the invalidation runs only after
        // scrolling finishes.
        val cache = repository.progressStore.cache
        cache.invalidate(
            StorageMode.Memory,
            "recipe_in_progress_memory_cache_key",
        )
        cache.invalidate(
            StorageMode.Persistent,
            "recipe_in_progress_persistent_cache_key",
        )
    }
}
