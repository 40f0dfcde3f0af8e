/*
 * The test builds the repository from the app's real classes, with a Koin rule that provides a
 * CacheManager, and calls three map methods with no signed-in session. Each result is compared
 * with an ApiResponse that holds the same not-authorized error, null data and false.
 */
package app.cleaning

import android.app.Application
import app.api.ApiResponse
import app.api.ErrorResponse
import app.connectivity2.AppConfig
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import memorymap.gordias.GordiasMemoryMapRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * The robot maps as the app wires them: the auth repository over the real cache manager and the
 * sign-in session, which has no signed-in user here, so every call stops before the map service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AltaRoRepositoryTest {

    @get:Rule
    val context = AppContextKoin { single { CacheManager(Json) } }
    /**
     * The repository is built lazily so the rule's Koin context exists first; AuthRepository gets
     * its own CacheManager, separate from the one registered in Koin.
     */
    private val repository: AltaRoRepository by lazy {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        // The client gets a localhost environment and a fixed API key.
        val client = AuthApiClient(AppConfig(AppConfig.Environment("http://localhost"), AppConfig.ApiKeyHolder("key")), DatadogLogger(), GzipDecoder(), ApiClient())
        AltaRoRepository(GordiasMemoryMapRepository(client), auth)
    }

    @Test
    fun withoutATokenEveryMapCallAnswersNotAuthorized() = runBlocking {
        // All three calls expect the same message, which names getAltaRoMapMidas, with code 0.
        val refused = ErrorResponse(message = "getAltaRoMapMidas failed: not authorized", code = 0)
        assertEquals(ApiResponse<Any>(refused, null, false), repository.fetchAltaRo("robot-1", "node-1"))
        assertEquals(ApiResponse<Any>(refused, null, false), repository.fetchSessionKeyById("robot-1", 4))
        assertEquals(ApiResponse<Any>(refused, null, false), repository.fetchActiveItems("robot-1"))
    }
}
