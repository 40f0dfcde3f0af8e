package services

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import auth.TokenResponse
import authentication.api.TokenBundle
import authentication.api.call
import authentication.api.callForBody
import authentication.api.toTokenResponse
import authentication.request.ResetPasswordRequest
import authentication.request.RevokeRequest
import authentication.request.UserTokenRequestEntity
import java.net.URLEncoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The account service's calls behind sign-in: authorizing the sign-in service's JWT of an account
 * (the app's token for the session), revoking a session's tokens and resetting a password. Written
 * like the app's other cloud clients: Ktor through [AuthApiClient.joinUrl] under the configured base
 * address; each path is the call's own name.
 */
class AccountApi : KoinComponent {
    private val client: AuthApiClient by inject()

    /** Exchanges the sign-in service's [jwt] of the account [uid] for the app's token. */
    suspend fun authorize(jwt: String, uid: String): ApiResponse<TokenResponse> {
        val request = UserTokenRequestEntity(client.config.apiKeyHolder.key(), jwt)
        val answer = client.callForBody<TokenBundle>(HttpMethod.POST, "/authorize?uid=${encode(uid)}", null, request)
        val token = answer.data?.toTokenResponse()?.takeIf { !it.accessToken.isNullOrEmpty() }
        return ApiResponse(answer.errorResponse, token, token != null)
    }

    /** Revokes the tokens of [request], for the token's [subject]. */
    suspend fun revoke(accessToken: String, request: RevokeRequest, subject: String): ApiResponseEmpty {
        val answer = client.call(HttpMethod.POST, "/revoke?subject=${encode(subject)}", accessToken, request)
        return ApiResponseEmpty(answer.success, answer.errorResponse)
    }

    /** Sends the password reset of [request]. */
    internal suspend fun resetPassword(accessToken: String, request: ResetPasswordRequest): ApiResponseEmpty {
        val answer = client.call(HttpMethod.POST, "/resetPassword", accessToken, request)
        return ApiResponseEmpty(answer.success, answer.errorResponse)
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
