package app.localization

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.countries.CountryEntity
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString

/**
 * The cloud's list of countries, read through the app's API client with the signed-in user's
 * token; the list comes in the language of [getCountries]'s locale.
 */
class CountryRepository(
    private val api: AuthApiClient,
    private val session: AuthRepository,
) {
    /** The countries in [locale]; a failed call gives a failed response with its status. */
    suspend fun getCountries(locale: String): ApiResponse<List<CountryEntity>> = try {
        val token = session.getAccessToken()
        val url = AuthApiClient.joinUrl(HttpMethod.GET, "/getCountries", api.baseUrl)
        val response = api.client.get(url) {
            parameter("locale", locale)
            api.addAuthHeaders(headers, token)
        }
        if (response.status.isSuccess()) {
            val countries = api.json.decodeFromString<List<CountryEntity>>(response.bodyAsText())
            ApiResponse(errorResponse = null, data = countries, success = true)
        } else {
            ApiResponse(errorResponse = ErrorResponse(response.status.description, response.status.value), data = null, success = false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(errorResponse = ErrorResponse(e.message ?: "", 0), data = null, success = false)
    }
}
