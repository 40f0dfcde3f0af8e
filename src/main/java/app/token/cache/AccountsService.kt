package app.token.cache

import app.api.ApiResponse
import authentication.oneaccount.response.AuthorizeServiceResponse
import authentication.request.AuthorizeServiceRequest

/**
 * The account calls of the identity cloud that the token fetchers make (ProfileFetcher,
 * SessionFetcher, SourcesFetcher), each answered as an [ApiResponse].
 */
internal interface AccountsService {
    suspend fun authorize(
        accessToken: String,
        authorizeRequest: AuthorizeServiceRequest,
        consentId: String,
    ): ApiResponse<AuthorizeServiceResponse>

    /** A session for the signature pair. */
    suspend fun fetchSession(signatureTimeStamp: String, signatureServer: String): ApiResponse<SessionTokenEntity>

    /** The identity sources of [partner] for the flow [flowId]. */
    suspend fun fetchSources(partner: String, flowId: String, consentId: String): ApiResponse<List<AccountSourceEntity>>
}

/** A session as the cloud returns it: the tokens and the access token's lifetime in seconds. */
data class SessionTokenEntity(
    val accessToken: String? = null,
    val expiresIn: Long? = null,
    val refreshToken: String? = null,
)

/** One identity source as the cloud returns it. */
data class AccountSourceEntity(
    val appVersion: String? = null,
    val apiKey: String? = null,
    val brand: String? = null,
    val httpRegionalBaseUrl: String? = null,
    val webSocketRegionalBaseUrl: String? = null,
    val dataCenter: String? = null,
)
