package auth.token

import app.api.ErrorResponse
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.token.cache.SessionFetcher
import auth.TokenResponse

/* The token manager's calls in the form it makes them (names and order as AccessTokenManager gives them). */

/**
 * An error with [errorMessage] and the detailed error code [detailedErrorCode] ("cal_0001" ...),
 * which is the account error id that the session's readers check (AuthRepository.isLinkedAccount).
 */
internal fun ErrorResponse(errorMessage: String, detailedErrorCode: String): ErrorResponse =
    ErrorResponse(message = errorMessage, oneAccountError = detailedErrorCode, error = detailedErrorCode)

/** The error's message. */
internal val ErrorResponse.errorMessage: String? get() = message

/** The error's (HTTP) code. */
internal val ErrorResponse.errorCode: Int? get() = code

/**
 * Whether the token can still be used: TokenResponse.isExpired() answers true while the expiry lies
 * more than 30 seconds ahead (the form ClientTokenCache reads it in), so that is the token's validity.
 */
internal val TokenResponse.isValid: Boolean get() = isExpired()

/** Logs [message] at info level for [featureArea], with [context] as its attributes. */
internal fun DatadogLogger.logInfo(message: String, featureArea: FeatureArea?, context: Map<*, *>?) =
    logInfo(message, featureArea, attributes = context)

/** Logs [message] at error level for [featureArea], with [context] as its attributes. */
internal fun DatadogLogger.logError(message: String, featureArea: FeatureArea?, context: Map<*, *>?) =
    logError(message, featureArea, attributes = context)

/** A new session from [refreshToken] for the token's subject [tokenSubject] (passed in the fetcher's order). */
internal suspend fun SessionFetcher.fetchSession(refreshToken: String, tokenSubject: String) =
    fetchSession(consentId = refreshToken, identifier = tokenSubject)
