/*
 * Reads the food-probe intro and visit counters through their cache wrappers over one
 * CacheManager, before and after putCached writes their persistent keys.
 */
package app.cooking.cache

import android.app.Application
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The persistent counters of the food-probe intro and of recipe visits: 0 until one is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterCachesTest {

    @get:Rule
    val context = AppContextKoin()
    /**
     * Lazy, so the manager is created after the AppContextKoin rule has run.
     */
    private val cache: CacheManager by lazy { CacheManager(Json) }

    @Test
    fun aCounterReadsZeroUntilStoredAndThenItsValue() {
        assertEquals(0, FoodProbeIntroCache(cache).getIntroCounter())
        assertEquals(0, VisitCounterCache(cache).getVisitCounter())

        // The counters are written straight under the keys the wrappers read, so the fresh
        // wrappers below see them.
        cache.putCached(StorageMode.Persistent, "food_probe_intro_counter_cache_key", 2)
        cache.putCached(StorageMode.Persistent, "visit_counter_cache_key", 5)

        assertEquals(2, FoodProbeIntroCache(cache).getIntroCounter())
        assertEquals(5, VisitCounterCache(cache).getVisitCounter())
    }
}
