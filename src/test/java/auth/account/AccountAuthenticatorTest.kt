package auth.account

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import auth.TokenResponse
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import session.CredentialField
import session.LoginCredentials
import testsupport.AndroidKeyStoreForTests

/**
 * Signing in with email and password through the app's Koin, with no cloud address set: invalid
 * credentials, or no client token to be had, fail before the sign-in service is asked; the sign-in
 * service's answer is passed on (its stand-in knows no such account: the invalid-login error).
 */
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorTest {

    private lateinit var cache: CacheManager
    private val valid = LoginCredentials(CredentialField("ann@example.invalid", true), CredentialField("pw", true))

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        cache = GlobalContext.get().get()
    }

    @After
    fun stop() = stopKoin()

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
        val expiry = (Clock.System.now() + 1.hours).toLocalDateTime(TimeZone.UTC)
        cache.putCache(StorageMode.Secure, "OneAccountClientTokenResponseCacheKey", TokenResponse("client-token", expiry), TokenResponse::class)
        val response = AccountAuthenticator().login(valid)
        assertEquals(false, response.success)
        assertEquals(403042, response.errorResponse?.code)
        assertEquals("cas_1401", response.errorResponse?.oneAccountError)
    }
}
