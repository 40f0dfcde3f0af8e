package alexa

import accounts.Account
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import auth.TokenResponse
import credentials.CredentialsRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import linking.AccountRepository
import linking.AuthCodeRepository
import linking.CallResult
import linking.TokenExchangeRepository
import oauth.TokenRequest
import results.LinkResult
import java.net.URLEncoder

/**
 * The Alexa account link's calls of the cloud (auth2.AlexaAccountLinker's dependencies), written
 * like the app's other cloud clients: [CloudCalls] under the configured base address, with the
 * session's token. The account is the subject of the session's token. Each path is the call's own
 * name: POST /requestAuthCode/{accountId} answers {"code"}, POST /exchangeToken
 * (the token request) answers a token, POST /linkAccount/{accountId} links the skill, DELETE
 * /unlinkAccount/{accountId} unlinks it, GET /getUserDetails/{accountId} is the profile.
 */
class AlexaLinkClient(private val api: AuthApiClient, private val auth: AuthRepository) :
    TokenProvider, UserProfileApi, SkillApi, AccountRepository, AuthCodeRepository, TokenExchangeRepository,
    CredentialsRepository {

    override suspend fun getToken(): String? = auth.getAccessToken().ifEmpty { null }

    /** The account whose session this is (null when signed out). */
    override suspend fun currentAccount(): Account? {
        val token = getToken() ?: return null
        val uid = TokenResponse.parse(token)?.subject?.ifEmpty { null } ?: return null
        return Account(uid)
    }

    override suspend fun fetchAccount(forceReload: Boolean): CallResult<Account> =
        currentAccount()?.let { CallResult(it) } ?: CallResult(null, "No session")

    override suspend fun fetchUserProfile(token: String?): Any? {
        val account = currentAccount() ?: return null
        return CloudCalls.text(api, HttpMethod.GET, "/getUserDetails/${encode(account.id)}", token).data
    }

    override suspend fun requestAuthCode(accountId: String, uid: String?): CallResult<String> {
        val body = JsonObject(mapOf("uid" to JsonPrimitive(uid)))
        val answer = CloudCalls.text(api, HttpMethod.POST, "/requestAuthCode/${encode(accountId)}", getToken(), body)
        val code = answer.data?.let { text(it, "code") }
        return CallResult(code, if (code == null) (answer.errorResponse ?: "No code") else null)
    }

    override suspend fun exchangeToken(account: Account?, request: TokenRequest, uid: String): CallResult<TokenResponse> {
        val body = CloudCalls.json(TokenRequest.serializer(), request)
        val answer = CloudCalls.text(api, HttpMethod.POST, "/exchangeToken", getToken(), body)
        val accessToken = answer.data?.let { text(it, "accessToken") }
        return CallResult(accessToken?.let { TokenResponse(accessToken = it) }, answer.errorResponse)
    }

    override suspend fun exchangeAuthCode(token: String?, authCode: String): Any? =
        CloudCalls.text(api, HttpMethod.POST, "/exchangeAuthCode", token, JsonObject(mapOf("code" to JsonPrimitive(authCode)))).data

    override suspend fun linkAccount(token: String?, accessToken: String, code: String): LinkResult {
        val account = currentAccount() ?: return LinkResult(false, "No session")
        val body = JsonObject(mapOf("accessToken" to JsonPrimitive(accessToken), "code" to JsonPrimitive(code)))
        val answer = CloudCalls.send(api, HttpMethod.POST, "/linkAccount/${encode(account.id)}", token, body)
        return LinkResult(answer.success, answer.errorResponse)
    }

    /** Removes the account's link to the skill. */
    suspend fun unlinkAccount(): LinkResult {
        val account = currentAccount() ?: return LinkResult(false, "No session")
        val answer = CloudCalls.send(api, HttpMethod.DELETE, "/unlinkAccount/${encode(account.id)}", getToken())
        return LinkResult(answer.success, answer.errorResponse)
    }

    override suspend fun refreshToken(token: String?, userId: String): Any? =
        CloudCalls.text(api, HttpMethod.POST, "/refreshToken/${encode(userId)}", token).data

    private fun text(json: String, key: String): String? = runCatching {
        (kotlinx.serialization.json.Json.parseToJsonElement(json).jsonObject[key] as? JsonPrimitive)?.contentOrNull
    }.getOrNull()

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
