package garnoria

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.cooking.cache.VisitCounterCache
import app.flow8.RecipeOptimizerApi
import org.koin.java.KoinJavaComponent
import recipe.OptimiseError
import recipe.OptimiseResult
import scrape.ImportFailed
import scrape.ImportResult
import scrape.ImportSucceeded
import scrape.ScrapeError

/*
 * What the recipe optimizer URL screen asks of its collaborators, in the form it calls them: the
 * import of a recipe page and the visit counter that decides whether the intro shows.
 */

/** How many visits show the intro first (placeholder). */
private const val INTRO_VISITS = 3

/** The key the visit counter is kept under (VisitCounterCache's). */
private const val VISIT_COUNTER_KEY = "visit_counter_cache_key"

/**
 * Imports the recipe on the page at [url] for the oven [applianceId]: ImportSucceeded when the
 * optimizer read it, else ImportFailed with the reason the optimizer gave (UNKNOWN when it names
 * none of the known ones).
 */
internal suspend fun RecipeOptimizerApi.importRecipe(applianceId: String, url: String): ImportResult =
    when (val outcome = fetchRecipe(applianceId, url)) {
        is OptimiseResult -> ImportSucceeded
        is OptimiseError -> ImportFailed(ScrapeError.values().firstOrNull { it.name == outcome.message } ?: ScrapeError.UNKNOWN)
    }

/** Whether the intro still shows: the optimizer was opened fewer than [INTRO_VISITS] times. */
internal fun VisitCounterCache.needsToShowIntro(): Boolean = getVisitCounter() < INTRO_VISITS

/** Counts one more visit of the optimizer (kept as long as the counter's own entries). */
internal fun VisitCounterCache.incrementVisitCounter() {
    val cache: CacheManager = KoinJavaComponent.get(CacheManager::class.java)
    cache.putCache(StorageMode.Persistent, VISIT_COUNTER_KEY, getVisitCounter() + 1, Int::class, VisitCounterCache.cacheDuration)
}
