package app.oven2

import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import org.koin.core.context.GlobalContext
import repository.OvenCavityRepository

/**
 * Whether fast heat-up is on in the cavity [cavity] (a CavityPosition name) of the oven
 * [applianceId], as CavityStatesCoroutine reads it through the screen's cavity repository: asked
 * of the appliance cloud with the signed-in user's token, in the way OvenCavityRepository makes its
 * own calls (path: the call's name under the base address, a placeholder).
 * An answer other than "true" or "false", or an unsuccessful status, gives null; a failing call
 * throws, which ends the caller's update.
 */
internal suspend fun OvenCavityRepository.fetch(applianceId: String, cavity: String): Boolean? {
    val koin = GlobalContext.get()
    val client = koin.get<AuthApiClient>()
    val token = koin.get<AuthRepository>().getAccessToken()
    val response = client.client.get(AuthApiClient.joinUrl(HttpMethod.GET, "/fetch/$applianceId", client.baseUrl)) {
        client.addAuthHeaders(headers, token)
        parameter("cavity", cavity)
    }
    if (!response.status.isSuccess()) return null
    return response.bodyAsText().trim().toBooleanStrictOrNull()
}
