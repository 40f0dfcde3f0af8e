/*
 * Checks that the initial setup reader finds nothing in an empty cache and, once a feed is written
 * to the persistent cache under the hood's setup key, returns an equal feed. The test writes
 * through the cache manager directly and reads through a fresh reader, so the reader must look up
 * that same key.
 */
package hood

import android.app.Application
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The reader over the app's real cache manager (its secure store needs the keystore stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitialSetupCacheReaderTest {

    @get:Rule
    val context = AppContextKoin()
    /**
     * Lazy, so the cache manager is only built inside the test, after the rule has set up the
     * application context and Koin.
     */
    private val cache: CacheManager by lazy { CacheManager(Json) }

    @Test
    fun readsTheFeedStoredInThePersistentCache() {
        val reader = InitialSetupCacheReader(cache)
        assertNull(reader.loadFeed())

        val feed = InitialSetupFeedWithScheduledNotification(listOf("feed-1", "feed-2"))
        assertTrue(cache.putCached(StorageMode.Persistent, "hood_initial_setup_cache_key", feed))
        assertEquals(feed, InitialSetupCacheReader(cache).loadFeed())
    }
}
