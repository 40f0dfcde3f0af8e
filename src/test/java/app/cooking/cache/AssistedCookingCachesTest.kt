/*
 * Runs the assisted-cooking savers and loaders through CacheConfig.update over a CacheManager with
 * the default Json. Each saver or loader is built with the config and a cache id, and its invoke
 * is handed to update. The tests read update's result as that saver's or loader's answer. Entries
 * are kept apart by id, so oven-1 and oven-2 never see each other's data.
 */
package app.cooking.cache

import android.app.Application
import app.connectivity2.CacheManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The assisted-cooking caches: what their savers write, their loaders read back per cache id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssistedCookingCachesTest {

    @get:Rule
    val context = AppContextKoin()
    /**
     * Built lazily, so the CacheManager is created inside the test, after the AppContextKoin rule
     * has run.
     */
    private val config: CacheConfig by lazy { CacheConfig(CacheManager(Json)) }

    @Test
    fun savedProgramNamesAreLoadedForTheSameIdOnly() = runBlocking {
        val names = DuplicatedProgramNamesCache(listOf("Pizza", "Pizza"))
        assertEquals(true, config.update(DuplicatedProgramsNamesCacheSaver(config, "oven-1", names)::invoke))
        assertEquals(names, config.update(DuplicatedProgramsNamesCacheLoader(config, "oven-1")::invoke))
        // The same loader for another id finds nothing.
        assertNull(config.update(DuplicatedProgramsNamesCacheLoader(config, "oven-2")::invoke))
    }

    @Test
    fun anOvenMarkedUnsupportedIsFoundMarked() = runBlocking {
        assertNull(config.update(IsNotSupportedCacheLoader(config, "oven-1")::invoke))
        assertEquals(true, config.update(IsNotSupportedCacheSaver(config, "oven-1")::invoke))
        // The loader gives null before the save and a value after it; only that it is not null is
        // checked.
        assertNotNull(config.update(IsNotSupportedCacheLoader(config, "oven-1")::invoke))
    }

    @Test
    fun onlyTheFirstAssistedRunOfAnOvenCountsAsFirst() = runBlocking {
        val firstRun = IsAssistedRunningFirstTimeCache(config, "oven-1")
        // The first invoke for oven-1 answers true and records the run, so the second answers
        // false; oven-2 is still at its first run.
        assertEquals(true, config.update(firstRun::invoke))
        assertEquals(false, config.update(firstRun::invoke))
        assertEquals(true, config.update(IsAssistedRunningFirstTimeCache(config, "oven-2")::invoke))
    }
}
