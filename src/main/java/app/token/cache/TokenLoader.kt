/*
 * Requests an app token from OneAccountApi and parses the returned bundle into a TokenResponse. It
 * reports success only when parsing produces a token.
 */
package app.token.cache

import app.api.ApiResponse
import auth.TokenResponse
import authentication.api.OneAccountApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TokenLoader : KoinComponent {
    private val api: OneAccountApi by inject()

    @Suppress("MapGetWithNotNullAssertionOperator")
    suspend fun fetchToken(applicationId: String?, authSignatureHeader: String?): ApiResponse<TokenResponse> {
        val authorizationResponse = api.getAppToken(applicationId, authSignatureHeader)
        val tokenBundle = authorizationResponse.data
        val error = authorizationResponse.errorResponse
        return if (tokenBundle != null) {
            val tokenResponse = TokenResponse.parse(tokenBundle)
            // A bundle that fails to parse still returns success false. It carries whatever error
            // the API response held, which may be null.
            return ApiResponse(error, tokenResponse, tokenResponse != null)
        } else ApiResponse(error, null, false)
    }
}
