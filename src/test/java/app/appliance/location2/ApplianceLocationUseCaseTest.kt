/*
 * Builds the use case lazily from concrete repositories and clients while the Koin rule is active,
 * then checks the failure that each of its four calls returns. Each failure carries code 0, which
 * is set locally and is not an HTTP status. The location read also returns null data and a false
 * success flag.
 */
package app.appliance.location2

import android.app.Application
import app.airquality.AirQualityRepository
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.connectivity2.CacheManager
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import location.LocationEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * The location use case as the app wires it: the auth repository over the real cache manager and
 * the sign-in session, which holds no signed-in user here, so every call stops at the empty token
 * with its own message and never reaches the location API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplianceLocationUseCaseTest {

    /**
     * The rule supplies a cache manager through Koin for the length of each test.
     */
    @get:Rule
    val context = AppContextKoin { single { CacheManager(Json) } }
    /**
     * This is lazy so the repositories are built only inside a test, after the Koin rule has
     * started.
     */
    private val useCase: ApplianceLocationUseCase by lazy {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        ApplianceLocationUseCase(AirQualityRepository(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient())), auth)
    }

    @Test
    fun withoutATokenEachCallFailsLocallyUnderItsOwnText() = runBlocking {
        assertEquals(
            ApiResponse<LocationEntity>(ErrorResponse("getApplianceLocation failed. authorizationHeader is empty", 0), null, false),
            useCase.getApplianceLocation("ac-1")
        )
        // Delete and update return the empty-body response type, with success false and the error
        // as the second argument.
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("deleteApplianceLocation failed. authorizationHeader is empty", 0)),
            useCase.deleteApplianceLocation("ac-1")
        )
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("updateApplianceLocation failed. authorizationHeader is empty", 0)),
            useCase.updateApplianceLocation("ac-1", LocationEntity(59.3, 18.1, 5.0))
        )
        // Only the error part of the station result is compared.
        assertEquals(
            ErrorResponse("getMonitoringStation failed. authorizationHeader is empty", 0),
            useCase.getMonitoringStation("ac-1").errorResponse
        )
    }
}
