package auth.account

import android.app.Application
import android.content.Context
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.AppContextHolder
import auth.TokenResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import services.AuthorizationService
import services.GigyaAuthService
import services.PasswordService
import services.TokenProvider
import services.TokenStore
import session.CredentialField
import session.LoginCredentials
import testsupport.AndroidKeyStoreForTests

/**
 * Signing in with email and password, over the sign-in service's stand-in (which answers every
 * request with "not available", so the app stays signed out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAuthenticatorTest {

    private lateinit var cache: CacheManager
    private val valid = LoginCredentials(CredentialField("ann@example.invalid", true), CredentialField("pw", true))

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin {
            modules(module {
                single<Context> { app }
                single { CacheManager(Json) }
                factory { GigyaAuthService() }
                single { AuthorizationService() }
                single { TokenStore() }
                single { PasswordService() }
                single { TokenProvider() }
            })
        }
        cache = GlobalContext.get().get()
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun invalidCredentialsOrNoClientTokenFailBeforeAnyRequest() = runBlocking {
        val invalid = LoginCredentials(CredentialField("ann", false), CredentialField("pw", true))
        for (credentials in listOf(invalid, valid)) {
            val response = AccountAuthenticator().login(credentials)
            assertEquals(false, response.success)
            assertEquals("login failed", response.errorResponse?.message)
        }
    }

    @Test
    fun theSignInServicesAnswerIsPassedOn() = runBlocking {
        cache.putCache(StorageMode.Secure, "OneAccountClientTokenResponseCacheKey", TokenResponse("client-token"), TokenResponse::class)
        val response = AccountAuthenticator().login(valid)
        assertEquals(false, response.success)
        assertEquals(500001, response.errorResponse?.code)
    }
}
