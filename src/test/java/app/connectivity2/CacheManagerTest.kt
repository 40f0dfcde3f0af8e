package app.connectivity2

import android.app.Application
import android.content.Context
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The app's cache: each kind of store keeps its own entries, the secure one encrypted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheManagerTest {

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
    fun eachStoreKeepsItsOwnEntries() {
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
        assertEquals(false, raw.keys.any { "token" in it } || raw.values.any { "s3cret" in it.toString() })
    }
}
