package app.export

import account.model.AccountPreferences2
import app.account2.AccountDetailsClient
import app.api.ApiResponse
import app.api.ErrorResponse
import core.BackendEnvironment
import core.CountryProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import profile.UpdateSettings
import token.AccessTokenProvider

/**
 * The account calls of [SessionManager3]'s session: the account's preferences
 * ([AccountPreferences2]) and its firmware update settings, each at `<base address>/<call name>`,
 * with the user's access token as a bearer token. Every call answers an
 * [ApiResponse]: success with the decoded data, else failure with the HTTP status.
 */
class AccountSessionStore(
    private val tokens: AccessTokenProvider,
    private val environment: BackendEnvironment = BackendEnvironment(),
    private val client: HttpClient = HttpClient(OkHttp),
) {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    val accountService: AccountService = AccountService()

    /** Sends the fields that [preferences] sets; the others stay as they are. */
    suspend fun updateAccount(preferences: AccountPreferences2): ApiResponse<Any?> =
        call(HttpMethod.Patch, "updateAccount", json.encodeToString(AccountPreferences2.serializer(), preferences)) { null }

    /** The account's firmware update settings ([UpdateSettings]). */
    suspend fun fetchUpdateSettings(): ApiResponse<Any?> =
        call(HttpMethod.Get, "fetchUpdateSettings") { json.decodeFromString(UpdateSettings.serializer(), it) }

    /** Switches automatic firmware updates on or off, for [applianceId] where one is given. */
    suspend fun setAutoUpdate(applianceId: String?, enabled: Boolean): ApiResponse<Any?> =
        call(HttpMethod.Put, "setAutoUpdate", json.encodeToString(UpdateSettings.serializer(), UpdateSettings(enabled)), applianceId) { null }

    inner class AccountService {
        /** The account's preferences; [forceReload] asks the cloud not to answer from a cache. */
        suspend fun fetchAccount(forceReload: Boolean): ApiResponse<Any?> =
            call(HttpMethod.Get, "fetchAccount", forceReload = forceReload) {
                json.decodeFromString(AccountPreferences2.serializer(), it)
            }
    }

    private suspend fun call(
        method: HttpMethod,
        name: String,
        body: String? = null,
        applianceId: String? = null,
        forceReload: Boolean? = null,
        decode: (String) -> Any?,
    ): ApiResponse<Any?> = try {
        val token = tokens.getAccessToken()
        val response = client.request(environment.storage.getBaseUrl().trimEnd('/') + "/" + name) {
            this.method = method
            token?.let { header("Authorization", "Bearer $it") }
            applianceId?.let { parameter("applianceId", it) }
            forceReload?.let { parameter("forceReload", it) }
            if (body != null) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
        val text = response.bodyAsText()
        if (response.status.isSuccess()) {
            ApiResponse(errorResponse = null, data = if (text.isBlank()) null else decode(text), success = true)
        } else {
            ApiResponse(errorResponse = ErrorResponse(message = text, code = response.status.value), data = null, success = false)
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        ApiResponse(errorResponse = ErrorResponse(message = e.message ?: ""), data = null, success = false)
    }
}

/**
 * The account's configuration: the country assumed when the account gives none ([countryIso]) and
 * the account client ([accountApi]) that deletes the account.
 */
class AccountConfigStore(
    val accountApi: AccountDetailsClient,
    private val countryProvider: CountryProvider = CountryProvider(),
) {
    fun countryIso(): String = countryProvider.defaultCountryCode()
}
