/*
 * Tests CacheManager on plain Json inside the AppContextKoin rule. It checks that the Secure and
 * Persistent storage modes keep separate entries under the same key, and that the Secure mode
 * writes nothing readable into the shared preferences file named OneAppEncryptedStorage.
 */
package app.connectivity2

import android.app.Application
import android.content.Context
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The app's cache: each kind of store keeps its own entries, the secure one encrypted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheManagerTest {

    @get:Rule
    val context = AppContextKoin()
    private val cache: CacheManager by lazy { CacheManager(Json) }

    @Test
    fun eachStoreKeepsItsOwnEntries() {
        // The same key is used in both modes, so a write or removal in one must never touch the
        // other.
        cache.putCached(StorageMode.Secure, "token", "s3cret")
        cache.putCached(StorageMode.Persistent, "token", "plain")
        assertEquals("s3cret", cache.getCached<String>(StorageMode.Secure, "token"))
        assertEquals("plain", cache.getCached<String>(StorageMode.Persistent, "token"))
        cache.removeFromCache(StorageMode.Secure, "token")
        assertNull(cache.getCached<String>(StorageMode.Secure, "token"))
        assertEquals("plain", cache.getCached<String>(StorageMode.Persistent, "token"))
    }

    @Test
    fun theSecureStoreKeepsNoPlainText() {
        cache.putCached(StorageMode.Secure, "token", "s3cret")
        val raw = RuntimeEnvironment.getApplication().getSharedPreferences("OneAppEncryptedStorage", Context.MODE_PRIVATE).all
        // Both every stored key and every value's text are searched, so neither the key name nor
        // the secret may appear in clear in that file.
        assertEquals(false, raw.keys.any { "token" in it } || raw.values.any { "s3cret" in it.toString() })
    }
}
