/*
 * Fetches a session from AccountsService and converts its data into a TokenResponse with
 * toTokenResponse.
 */
package app.token.cache

import app.api.ApiResponse
import auth.TokenResponse
import auth.toTokenResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionFetcher : KoinComponent {
    private val service: AccountsService by inject()
    suspend fun fetchSession(
        consentId: String,
        identifier: String
    ): ApiResponse<TokenResponse?> {
        // consentId is sent as signatureTimeStamp and identifier as signatureServer.
        var response = service.fetchSession(
            signatureTimeStamp = consentId,
            signatureServer = identifier
        )
        // Missing data forces success to false; present data keeps the service's success flag and
        // error.
        if (response.data != null) {
            var auth = response.data?.let {
                toTokenResponse(it)
            }

            var apiResponse = ApiResponse(
                data = auth,
                error = response.error,
                success = response.success
            )
            return apiResponse
        } else {
            return ApiResponse(
                data = null, error = response.error, success = false
            )
        }
    }
}
