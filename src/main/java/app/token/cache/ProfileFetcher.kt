/*
 * Requests an authorization code from AccountsService, using the access token and the provider's
 * client settings, and narrows the reply to an AuthorizationCodeResult.
 */
package app.token.cache

import account.model.AuthorizationCodeResult
import app.api.ApiResponse
import auth.TokenResponse
import account.model.ProviderInfo
import authentication.request.AuthorizeServiceRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ProfileFetcher : KoinComponent {
    private val service: AccountsService by inject()
    suspend fun fetchProfile(
        tokenResponse: TokenResponse?,
        identityDomain: ProviderInfo,
        consentId: String
    ): ApiResponse<AuthorizationCodeResult?> {
        // A null tokenResponse or access token is sent as an empty string instead of failing
        // early.
        var profile = service.authorize(
            accessToken = tokenResponse?.accessToken ?: "",
            authorizeRequest = AuthorizeServiceRequest(
                responseType = identityDomain.responseType,
                clientId = identityDomain.clientId,
                redirectUri = identityDomain.redirectUri,
                scope = identityDomain.scope,
                idToken = identityDomain.idToken
            ),
            consentId = consentId
        )

        val data = profile.data
        // Missing data always means failure, even if the service set success. Otherwise the
        // service's success flag and error are kept and only authorizationCode is copied out.
        if (data == null) {
            return ApiResponse(
                data = null,
                error = profile.error,
                success = false
            )
        } else {
            return ApiResponse(
                data = AuthorizationCodeResult(data.authorizationCode),
                error = profile.error,
                success = profile.success
            )
        }
    }

}
