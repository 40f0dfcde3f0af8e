package callbacks

import authentication.oneaccount.response.LoginInterruption
import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback
import gigya.sdk.GigyaSdkHolder
import services.GigyaAccount
import services.OtpLoginCallback

/**
 * Hands the sign-in service's answer to a sign-in request on to [callback]: the account it signed
 * in, or the error, with the registration left to complete when the error carries its token.
 * [type] is the number its callers give (2); [holder] is the SDK the request went through.
 */
class ResponseCallback(
    val type: Int,
    private val callback: OtpLoginCallback,
    val holder: GigyaSdkHolder,
) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) = callback.onSuccess(GigyaAccount.from(response))

    override fun onError(error: GigyaApiError) {
        val regToken = error.data["regToken"] as? String
        val interruption = regToken?.let { token ->
            LoginInterruption(
                regToken = token,
                missingFields = (error.data["missingRequiredFields"] as? List<*>)?.map { it.toString() } ?: emptyList(),
            )
        }
        callback.onError(error.errorCode, error.errorMessage, interruption)
    }
}
