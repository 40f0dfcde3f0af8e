package app.token.cache

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import authentication.oneaccount.response.AuthorizeServiceResponse
import authentication.request.AuthorizeServiceRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.ktor.http.encodeURLParameter

/**
 * The identity cloud's account calls at the configured base address. No file gives the paths, so
 * each call goes under its own name (placeholders): POST `/authorize/{consentId}`
 * with the request, GET `/fetchSession?signatureTimeStamp=&signatureServer=` and
 * `/fetchSources/{partner}?flowId=&consentId=`. The session and the sources come back as their JSON
 * (read with Gson, as these entities have no serializer).
 */
internal class AccountsClient(private val client: AuthApiClient) : AccountsService {

    private val gson = Gson()

    override suspend fun authorize(
        accessToken: String,
        authorizeRequest: AuthorizeServiceRequest,
        consentId: String,
    ): ApiResponse<AuthorizeServiceResponse> = CloudCalls.call(
        client, HttpMethod.POST, "/authorize/$consentId", accessToken, AuthorizeServiceResponse.serializer(),
        CloudCalls.json(AuthorizeServiceRequest.serializer(), authorizeRequest),
    )

    override suspend fun fetchSession(signatureTimeStamp: String, signatureServer: String): ApiResponse<SessionTokenEntity> {
        val path = "/fetchSession?signatureTimeStamp=${signatureTimeStamp.encodeURLParameter()}&signatureServer=${signatureServer.encodeURLParameter()}"
        val answer = CloudCalls.text(client, HttpMethod.GET, path, null)
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        return ApiResponse(null, if (text.isBlank()) null else gson.fromJson(text, SessionTokenEntity::class.java), true)
    }

    override suspend fun fetchSources(partner: String, flowId: String, consentId: String): ApiResponse<List<AccountSourceEntity>> {
        val path = "/fetchSources/$partner?flowId=${flowId.encodeURLParameter()}&consentId=${consentId.encodeURLParameter()}"
        val answer = CloudCalls.text(client, HttpMethod.GET, path, null)
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        val sources: List<AccountSourceEntity>? =
            if (text.isBlank()) null else gson.fromJson(text, object : TypeToken<List<AccountSourceEntity>>() {}.type)
        return ApiResponse(null, sources, true)
    }
}
