/*
 * Builds a DeviceInfoReporter on real AuthRepository, AttestVerifier and DeviceInfoProvider
 * objects, with only the TokenValidator replaced by one that records each payload. So a false
 * result together with an empty record shows the validator was never reached.
 */
package app.payment

import app.api.ApiResponse
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.DeviceInfoProvider
import app.recipe.AttestPayload
import app.recipe.AttestVerifier
import app.recipe.TokenValidator
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextKoin

/** Sending the device's attestation: without a signed-in user nothing reaches the verifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceInfoReporterTest {

    private val sent = mutableListOf<AttestPayload>()
    /**
     * It answers success for any payload, so a false result cannot come from the validator
     * rejecting one.
     */
    private val validator = object : TokenValidator {
        override suspend fun validate(accessToken: String, payload: AttestPayload): ApiResponse<Boolean> {
            sent += payload
            return ApiResponse(data = true, success = true)
        }
    }

    /**
     * The rule provides a Koin context that registers a CacheManager over the default Json.
     */
    @get:Rule
    val context = AppContextKoin { single { CacheManager(Json) } }

    @Test
    fun aGuestWithoutTokenGetsNoVerdictAndNothingIsSent() = runBlocking {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        val reporter = DeviceInfoReporter(AttestVerifier(auth, validator), DeviceInfoProvider())

        assertEquals(false, reporter.sendDeviceInfo("integrity-token"))
        assertTrue(sent.isEmpty())
    }
}
