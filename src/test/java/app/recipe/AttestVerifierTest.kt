package app.recipe

import android.app.Application
import android.content.Context
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.ui10.AppContextHolder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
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

/**
 * The attestation check through the app's auth repository (over the real cache manager, whose
 * secure store needs the keystore stand-in): with no signed-in session there is no access token,
 * so the check fails before the validator is asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttestVerifierTest {

    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun withoutAnAccessTokenTheValidatorIsNotAsked() = runBlocking {
        val asked = mutableListOf<String>()
        val validator = object : TokenValidator {
            override suspend fun validate(accessToken: String, payload: AttestPayload): ApiResponse<Boolean> {
                asked += accessToken
                return ApiResponse(data = true, success = true)
            }
        }
        val result = AttestVerifier(auth, validator).verify(AttestPayload(android = "integrity-token", deviceInfo = Device("14", "Google", "Pixel 8")))
        assertEquals(false, result.success)
        assertEquals(ErrorResponse("No auth header"), result.errorResponse)
        assertEquals(emptyList<String>(), asked)
    }
}
