package hood

import android.app.Application
import android.content.Context
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** The reader over the app's real cache manager (its secure store needs the keystore stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitialSetupCacheReaderTest {

    private lateinit var cache: CacheManager

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        cache = CacheManager(Json)
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun readsTheFeedStoredInThePersistentCache() {
        val reader = InitialSetupCacheReader(cache)
        assertNull(reader.loadFeed())

        val feed = InitialSetupFeedWithScheduledNotification(listOf("feed-1", "feed-2"))
        assertTrue(cache.putCached(StorageMode.Persistent, "hood_initial_setup_cache_key", feed))
        assertEquals(feed, InitialSetupCacheReader(cache).loadFeed())
    }
}
