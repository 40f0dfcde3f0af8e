package app.token.cache

import android.app.Application
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import auth.TokenResponse
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * The app token cache over the real cache manager's secure store (under the keystore stand-in):
 * a fresh install holds no token, and a cached token reads back whole, expiry included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneAccountTokenCacheTest {

    @get:Rule
    val context = AppContextKoin {
        single { CacheManager(Json) }
        single { DatadogLogger() }
        single { FeatureToggleManager() }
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
