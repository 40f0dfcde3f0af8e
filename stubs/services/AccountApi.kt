// Stand-in, not app code: the HTTP endpoints of the account service behind sign-in (authorizing
// a sign-in service JWT, revoking tokens, resetting a password), which are not rebuilt here. Every
// call answers at once with an error saying the service is not available, so no session is ever
// authorized and nothing is revoked or reset. A real client would take its base address from the
// setting AppConfig.environment.baseUrl.
package services

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import auth.TokenResponse
import authentication.request.ResetPasswordRequest
import authentication.request.RevokeRequest

class AccountApi {

    /** Exchanges the sign-in service's [jwt] of the account [uid] for the app's token. */
    suspend fun authorize(jwt: String, uid: String): ApiResponse<TokenResponse> =
        ApiResponse(unavailable("authorize"), null, false)

    /** Revokes the tokens of [request], for the token's [subject]. */
    suspend fun revoke(accessToken: String, request: RevokeRequest, subject: String): ApiResponseEmpty =
        ApiResponseEmpty(false, unavailable("revoke"))

    /** Sets the new password of [request]. */
    internal suspend fun resetPassword(accessToken: String, request: ResetPasswordRequest): ApiResponseEmpty =
        ApiResponseEmpty(false, unavailable("resetPassword"))

    private fun unavailable(call: String) = ErrorResponse("$call failed: account service not available", 0)
}
