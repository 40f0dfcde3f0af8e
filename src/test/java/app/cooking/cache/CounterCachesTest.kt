package app.cooking.cache

import android.app.Application
import android.content.Context
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/** The persistent counters of the food-probe intro and of recipe visits: 0 until one is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterCachesTest {

    private lateinit var cache: CacheManager

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        cache = CacheManager(Json)
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun aCounterReadsZeroUntilStoredAndThenItsValue() {
        assertEquals(0, FoodProbeIntroCache(cache).getIntroCounter())
        assertEquals(0, VisitCounterCache(cache).getVisitCounter())

        cache.putCached(StorageMode.Persistent, "food_probe_intro_counter_cache_key", 2)
        cache.putCached(StorageMode.Persistent, "visit_counter_cache_key", 5)

        assertEquals(2, FoodProbeIntroCache(cache).getIntroCounter())
        assertEquals(5, VisitCounterCache(cache).getVisitCounter())
    }
}
