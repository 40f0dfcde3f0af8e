/*
 * Returns an access token, serving a still-valid cached token unless a refresh is forced, and
 * otherwise exchanging the cached refresh token for a new one through the session fetcher.
 * getAccessToken holds the mutex for the whole check-then-refresh sequence. Concurrent callers
 * therefore run one at a time, and each reads the cache only after any earlier refresh has stored
 * its result. refreshAccessToken caches a successful result, logs the request and outcome when a
 * feature flag is on, and triggers a signed-out cleanup event on a 401. It maps every failure to
 * an ApiResponse carrying a lowercased detailed error code.
 */
package auth.token

import app.api.ApiResponse
import app.api.ErrorResponse
import app.connectivity2.ApiClient
import app.connectivity2.BooleanFeature
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureToggleManager
import app.connectivity2.SessionEvent
import app.security.hash
import app.token.cache.OneAccountTokenCache
import app.token.cache.SessionFetcher
import auth.TokenResponse
import org.koin.core.component.KoinComponent as Deserializer
import org.koin.core.Koin as DependencyContainer
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.ktor.http.HttpStatusCode
import org.koin.java.KoinJavaComponent

/**
 * Handles access token operations with the [OneAccountTokenCache].
 * Returns the auth token from the cache. If the token is no longer valid or a refresh is forced,
 * it will refresh the token.
 *
 * All token operations are serialized by a class-level [Mutex].
 */
internal class AccessTokenManager : Deserializer {

    /**
     * Collaborators are created on first use, at most once even under concurrent access, while the
     * mutex is created eagerly so every call shares one lock.
     */
    private val refreshService: SessionFetcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SessionFetcher() }
    private val tokenStore: OneAccountTokenCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OneAccountTokenCache() }
    private val logger: DatadogLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DatadogLogger() }
    private val mutex = Mutex()
    private val featureFlags: FeatureToggleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FeatureToggleManager() }
    private val signOutHandler: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }

    suspend fun getAccessToken(forceRefresh: Boolean): ApiResponse<TokenResponse> {
        // The early returns below are non-local returns out of withLock, which still releases the
        // lock on the way out.
        return mutex.withLock {
            val accessToken = tokenStore.getCachedToken()
            // Example: a valid token with forceRefresh false is returned as is, while the same
            // token with forceRefresh true falls through to a refresh.
            if (accessToken != null && accessToken.isValid && !forceRefresh) {
                return ApiResponse(
                    error = null,
                    success = true,
                    data = accessToken,
                )
            }

            val refreshToken = accessToken?.refreshToken
            // The subject comes from parsing the cached access token; with no cached token both
            // values are null and the check below returns early.
            val tokenSubject = accessToken?.let { TokenResponse.parse(it.accessToken) }?.subject

            // Covers no cached token, a missing refresh token and an empty one, none of which
            // reaches the session fetcher.
            if (refreshToken.isNullOrEmpty()) {
                return ApiResponse(
                    success = false,
                    data = null,
                    error =
                    ErrorResponse(
                        errorMessage = "There is no logged in user, please login first.",
                        detailedErrorCode = "CAL_0001".lowercase(Locale.ROOT),
                    ),
                )
            }

            // A null parsed subject is passed on as an empty string, and the refresh runs while
            // the lock is still held.
            return refreshAccessToken(refreshToken, tokenSubject ?: "")
        }
    }

    private suspend fun refreshAccessToken(refreshToken: String, tokenSubject: String): ApiResponse<TokenResponse> {
        // The flag is read once, so the request and outcome logs are either both written or both
        // skipped.
        val isLoggingEnabled = featureFlags.getBooleanFeature(BooleanFeature.FLAG_REFRESH_TOKEN_LOGS)
        if (isLoggingEnabled) {
            logger.logInfo(
                message = "AppToken - request",
                featureArea = FeatureArea.ConsumerAccount,
                context = mapOf("oldRefreshToken" to refreshToken.hash()),
            )
        }
        val refreshTokenResponse = refreshService.fetchSession(
            refreshToken = refreshToken,
            tokenSubject = tokenSubject,
        )

        if (isLoggingEnabled) {
            val newToken = refreshTokenResponse.data
            // Three outcomes are logged: success with a new refresh token, success whose data or
            // refresh token is null, and failure.
            when {
                refreshTokenResponse.success && newToken?.refreshToken != null -> {
                    logger.logInfo(
                        message = "AppToken - response",
                        featureArea = FeatureArea.ConsumerAccount,
                        context = buildMap {
                            put("oldRefreshToken", refreshToken.hash())
                            put("newRefreshToken", newToken.refreshToken.hash())
                        },
                    )
                }
                refreshTokenResponse.success -> {
                    logger.logError(
                        message = "AppToken - new token missing from response",
                        featureArea = FeatureArea.ConsumerAccount,
                        context = buildMap { put("oldRefreshToken", refreshToken.hash()) },
                    )
                }
                else -> {
                    logger.logError(
                        message = "AppToken - request failed",
                        featureArea = FeatureArea.ConsumerAccount,
                        context = buildMap {
                            put("oldRefreshToken", refreshToken.hash())
                            // Nullable fields are stringified, so a missing error logs the text
                            // null instead of throwing.
                            put("errorResponse", refreshTokenResponse.error?.errorMessage.toString())
                            put("errorCode", refreshTokenResponse.error?.errorCode.toString())
                        },
                    )
                }
            }
        }

        val refreshedToken = refreshTokenResponse.data
        // Only a successful response with data is cached; no failure path writes the cache.
        if (refreshTokenResponse.success && refreshedToken != null) {
            tokenStore.cacheToken(refreshedToken)
            return ApiResponse(
                error = null,
                success = true,
                data = refreshedToken,
            )
        }

        val refreshTokenErrorResponse = refreshTokenResponse.error
        if (!refreshTokenResponse.success && refreshTokenErrorResponse != null) {
            // An error code equal to 401 fires the signed-out cleanup event and reports cas_3400
            // instead of the generic error.
            if (refreshTokenErrorResponse.errorCode == HttpStatusCode.Unauthorized.value) {
                signOutHandler.handleEvent(SessionEvent.CleanUpAfterSignedOutUser)
                return ApiResponse(
                    success = false,
                    data = null,
                    error =
                    ErrorResponse(
                        errorMessage = "Unauthorized",
                        detailedErrorCode = "CAS_3400".lowercase(Locale.ROOT),
                    ),
                )
            }

            // Example: errorCode 408 yields Request timeout and any other non-401 code the generic
            // message, both with cal_0000.
            val accessTokenErrorMessage =
                if (refreshTokenErrorResponse.errorCode == HttpStatusCode.RequestTimeout.value) "Request timeout" else "Can't refresh the access token"
            return ApiResponse(
                success = false,
                data = null,
                error =
                ErrorResponse(
                    errorMessage = accessTokenErrorMessage,
                    detailedErrorCode = "CAL_0000".lowercase(Locale.ROOT),
                ),
            )
        }

        // Reached when success is true but data is null, or when a failure arrives without an
        // error object.
        return ApiResponse(
            success = false,
            data = null,
            error =
            ErrorResponse(
                errorMessage = "Can't refresh the access token",
                detailedErrorCode = "CAL_0002".lowercase(Locale.ROOT),
            ),
        )
    }

    /**
     * Supplies the global Koin container required by the KoinComponent contract, imported here as
     * Deserializer.
     */
    override fun getKoin(): DependencyContainer = KoinJavaComponent.getKoin()
}
