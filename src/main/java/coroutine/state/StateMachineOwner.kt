package coroutine.state

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import authentication.oneaccount.response.AuthorizeServiceResponse
import authentication.request.AccountFirmwareUpdatesRequest
import authentication.request.AuthorizeServiceRequest
import authentication.request.RefreshTokenRequest
import authentication.request.ResetPasswordRequest
import authentication.request.RevokeRequest
import authentication.request.TokenRequestEntity
import authentication.request.UserTokenRequestEntity

/**
 * The one-account API calls whose suspended runs the frames of this package ([StateMachineA] to
 * [StateMachineM]) resume. Each frame re-enters its call with null arguments and itself as the
 * continuation; the call then reads its values back from the frame (the request bodies, the access
 * token and the [app.auth.network.AuthApiClient] it sends through).
 *
 * The tree holds no implementation of these calls (nor their endpoint paths), so this is only
 * their contract, in the names and parameter order the frames give.
 */
internal interface StateMachineOwner {
    /** Resumed by [StateMachineA]: authorize a service with the user's access token. */
    suspend fun stepA(
        accessToken: String?,
        authorizeRequest: AuthorizeServiceRequest?,
        consentId: String?,
    ): ApiResponse<AuthorizeServiceResponse>

    /** Resumed by [StateMachineB]: exchange an ID token for a user token. */
    suspend fun stepB(token: String?, request: UserTokenRequestEntity?): Any?

    /** Resumed by [StateMachineC]: one authorized call that reads its response through a callback. */
    suspend fun stepC(accessToken: String?): Any?

    /** Resumed by [StateMachineD]: one authorized GET whose response body is read as text. */
    suspend fun stepD(accessToken: String?): Any?

    /** Resumed by [StateMachineE]: one authorized GET whose response body is read as text. */
    suspend fun stepE(accessToken: String?): Any?

    /** Resumed by [StateMachineF]: fetch a client token; the call builds its [TokenRequestEntity]. */
    suspend fun stepG(): Any?

    /** Resumed by [StateMachineG]: a call with three values that reads its response through a callback. */
    suspend fun stepJ(first: String?, second: String?, third: String?): Any?

    /** Resumed by [StateMachineH]: refresh the user's token. */
    suspend fun stepK(token: String?, request: RefreshTokenRequest?): Any?

    /** Resumed by [StateMachineI]: reset the password. */
    suspend fun stepL(accessToken: String?, request: ResetPasswordRequest?): ApiResponseEmpty

    /** Resumed by [StateMachineJ]: revoke the tokens of [subject]. */
    suspend fun stepM(accessToken: String?, request: RevokeRequest?, subject: String?): ApiResponseEmpty

    /** Resumed by [StateMachineK]: one authorized call with two values, its response read as text. */
    suspend fun stepN(accessToken: String?, value: String?): Any?

    /** Resumed by [StateMachineL]: save the account's firmware update consents. */
    suspend fun stepO(accessToken: String?, request: AccountFirmwareUpdatesRequest?): ApiResponseEmpty

    /** Resumed by [StateMachineM]: one authorized call that reads its response through a callback. */
    suspend fun stepP(accessToken: String?): Any?
}
