package app.token.cache

import android.app.Application
import android.content.Context
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.ui10.AppContextHolder
import auth.TokenResponse
import kotlinx.datetime.LocalDateTime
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

/**
 * The app token cache over the real cache manager's secure store (under the keystore stand-in):
 * a fresh install holds no token, and a cached token reads back whole, expiry included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneAccountTokenCacheTest {

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin {
            modules(module {
                single<Context> { app }
                single { CacheManager(Json) }
                single { DatadogLogger() }
                single { FeatureToggleManager() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun aCachedTokenReadsBackWholeWhereNoneWasBefore() {
        val cache = OneAccountTokenCache()
        assertNull(cache.getCachedToken())
        val token = TokenResponse("access-1", LocalDateTime(2027, 1, 2, 3, 4, 5), "refresh-1")
        cache.cacheToken(token)
        assertEquals(token, cache.getCachedToken())
    }
}
