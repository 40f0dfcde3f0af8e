// Stand-in, not app code: the identity cloud's account calls (app.token.cache.AccountsService), which
// are not rebuilt here. No request reaches the cloud: every call answers unsuccessful, with no data
// and an error that says so.
package app.token.cache

import app.api.ApiResponse
import app.api.ErrorResponse
import authentication.oneaccount.response.AuthorizeServiceResponse
import authentication.request.AuthorizeServiceRequest

/** The account calls in a run without the identity cloud. */
internal object AccountsServiceStandIn : AccountsService {
    override suspend fun authorize(
        accessToken: String,
        authorizeRequest: AuthorizeServiceRequest,
        consentId: String,
    ): ApiResponse<AuthorizeServiceResponse> = notAnswered("authorize", consentId)

    override suspend fun fetchSession(signatureTimeStamp: String, signatureServer: String): ApiResponse<SessionTokenEntity> =
        notAnswered("fetchSession", signatureServer)

    override suspend fun fetchSources(partner: String, flowId: String, consentId: String): ApiResponse<List<AccountSourceEntity>> =
        notAnswered("fetchSources", partner)

    private fun <T> notAnswered(call: String, subject: String): ApiResponse<T> =
        ApiResponse(ErrorResponse("$call failed for $subject: the identity cloud is not available", 0), null, false)
}
