/*
 * Fetches the account sources for a partner and flow from AccountsService and copies each entry
 * into an AccountSource with the same six fields.
 */
package app.token.cache

import account.model.AccountSource
import app.api.ApiResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SourcesFetcher: KoinComponent {
    private val service: AccountsService by inject()


    suspend fun getSources(
        partner: String,
        flow: String,
        consentId: String
    ): ApiResponse<List<AccountSource>?> {
        // flow is sent to the service as flowId.
        var response = service.fetchSources(
            partner = partner,
            flowId = flow,
            consentId = consentId
        )
        // A null list gives success false. A list, even an empty one, is mapped element by element
        // and keeps the service's success flag and error.
        if (response.data != null) {
            var identityDomain = response.data?.map {
                AccountSource(
                    appVersion = it.appVersion,
                    apiKey = it.apiKey,
                    brand = it.brand,
                    httpRegionalBaseUrl = it.httpRegionalBaseUrl,
                    webSocketRegionalBaseUrl = it.webSocketRegionalBaseUrl,
                    dataCenter = it.dataCenter
                )
            }
            var apiResponse = ApiResponse(
                error = response.error,
                data = identityDomain,
                success = response.success
            )
            return apiResponse
        } else {
            return ApiResponse(
                error = response.error,
                data = null,
                success = false
            )
        }
    }
}
