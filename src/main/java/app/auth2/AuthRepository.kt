/*
 * Wraps a cache, a session manager, a country provider and an account authenticator behind calls
 * that read the token, country and guest state and forward login and social-account requests. Each
 * session read fetches the session with false and falls back to an empty string or null when it
 * has no data, and one mutex makes calls to logIn run one at a time.
 */
package app.auth2

import app.api.ApiResponseEmptyWithErrorData
import org.koin.core.component.KoinComponent as Deserializer
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.SessionEvent
import app.connectivity2.StorageMode
import org.koin.core.Koin as Dispatcher
import app.screens2.SettingsScreens3
import session.LoginCredentials as LoginRequest
import session.SocialCredential as SocialLoginRequest
import auth.TokenResponse
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthRepository(
    val cache: CacheManager,
    private val analytics: ApiClient,
    private val countryProvider: CountryProvider,
    private val repository: AccountAuthenticator,
    val sessionManager: SessionManager,
): Deserializer {

    private val mutex = Mutex()

    /**
     * A missing cache entry gives an empty string, which getCountry treats as no cached country.
     */
    fun getCachedCountry(): String = cache.getCache<String>(
        StorageMode.PersistentForever,
        "AuthRepoCountryCacheKey",
        false
    )?.value ?: ""

    /**
     * Returns an empty string when the fetched session has no data.
     */
    suspend fun getAccessToken(): String = sessionManager.getSession()
        .fetch(false).data?.accessToken ?: ""

    /** The same as [getAccessToken] (the name the socket service uses). */
    suspend fun getToken(): String = getAccessToken()

    /**
     * An empty cached country falls through to countryProvider.
     */
    suspend fun getCountry(): String = getCachedCountry().ifEmpty { countryProvider.fetchCountry() }

    /**
     * Null when the session has no data or TokenResponse.parse returns null for its access token.
     */
    suspend fun getSessionId(): String? = sessionManager.getSession()
        .fetch(false).data?.let { token -> TokenResponse.parse(token.accessToken)?.sessionId }


    /**
     * Reads the Persistent store, while the country uses PersistentForever; a missing entry counts
     * as not a guest.
     */
    fun isGuestSession(): Boolean = cache.getCache<Boolean>(
        StorageMode.Persistent,
        "AuthRepoGuestSessionCacheKey",
        false
    )?.value ?: false


    // The session is fetched again for each error code check
    suspend fun isLinkedAccount(): Boolean {
        // Only these two error codes give false; a session with no error response counts as
        // linked.
        if (sessionManager.getSession().fetch(false).errorResponse?.oneAccountError == "cas_3400")
            return false
        if (sessionManager.getSession().fetch(false).errorResponse?.oneAccountError == "cal_0001")
            return false
        return true
    }

    suspend fun verifyCredentials(request: LoginRequest): ApiResponseEmptyWithErrorData =
        repository.login(request)

    suspend fun logIn(token: String) {
        // Holding the mutex makes overlapping calls run the logout and the event tracking one at a
        // time.
        mutex.withLock {
            val response = repository.logout(
                uid = token,
                fromAllDevices = false
            )
            // The clean-up event is tracked only after a successful response.
            if (response.success)
                analytics.trackEvent(SessionEvent.CleanUpAfterSignedOutUser)
        }
    }

    suspend fun authenticate(request: SocialLoginRequest): ApiResponseEmptyWithErrorData {
        val result = repository.linkSocialAccount(request)
        // Rebuilds the response from the error response, error data and success flag of the
        // result.
        return ApiResponseEmptyWithErrorData(result.errorResponse, result.errorData, result.success)
    }

    suspend fun refreshAuth(request: SocialLoginRequest): ApiResponseEmptyWithErrorData {
        val result = repository.socialLogin(request)
        return ApiResponseEmptyWithErrorData(result.errorResponse, result.errorData, result.success)
    }

    override fun getKoin(): Dispatcher {
        // Koin lookups for this component go through the instance that SettingsScreens3 provides.
        return SettingsScreens3.getKoin()
    }

}
