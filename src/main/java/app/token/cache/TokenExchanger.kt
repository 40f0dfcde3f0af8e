/*
 * Wraps two OneAccountApi calls that write and read account firmware-update consent settings. Each
 * call is authorized with the access token from a TokenResponse. exchangeToken sends the model's
 * two consent fields and reports only whether the call succeeded. refreshToken reads the settings
 * back into an AccountFirmwareUpdatesModel.
 */
package app.token.cache

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import account.model.AccountFirmwareUpdatesModel
import auth.TokenResponse
import authentication.api.OneAccountApi
import authentication.request.AccountFirmwareUpdatesRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TokenExchanger : KoinComponent {
    private val api: OneAccountApi by inject()

    @Suppress("MapGetWithNotNullAssertionOperator")
    suspend fun exchangeToken(
        tokenResponse: TokenResponse?,
        updatesModel: AccountFirmwareUpdatesModel
    ): ApiResponseEmpty {
        // The call is still made when tokenResponse or its accessToken is null, with orEmpty
        // supplying the value passed.
        val authorizationResponse = api.setFirmwareUpdates(
            tokenResponse?.accessToken.orEmpty(), AccountFirmwareUpdatesRequest(
                autoUpdateConsentEnabled = updatesModel.autoUpdateConsentEnabled,
                manualUpdateConsentEnabledFor = updatesModel.manualUpdateConsentEnabledFor
            )
        )
        return ApiResponseEmpty(authorizationResponse.success)
    }

    @Suppress("MapGetWithNotNullAssertionOperator")
    suspend fun refreshToken(tokenResponse: TokenResponse?): ApiResponse<AccountFirmwareUpdatesModel> {
        val authorizationResponse = api.getFirmwareUpdates(tokenResponse?.accessToken.orEmpty())
        val accountUpdatesResponse = authorizationResponse.data

        // Success depends on whether data is present, not on the response's own success flag.
        // Without data, the API's errorResponse is passed on with success false.
        return if (accountUpdatesResponse != null) {
            ApiResponse(
                data = AccountFirmwareUpdatesModel(
                    autoUpdateConsentEnabled = accountUpdatesResponse.autoUpdateConsentEnabled,
                    manualUpdateConsentEnabledFor = accountUpdatesResponse.manualUpdateConsentEnabledFor
                ), success = true
            )
        } else ApiResponse(errorResponse = authorizationResponse.errorResponse, success = false)
    }
}
