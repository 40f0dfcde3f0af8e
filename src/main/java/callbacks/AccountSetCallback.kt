package callbacks

import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback
import services.SetAccountCallback

/**
 * Hands the sign-in service's answer to an account update on to [callback]: the uid of the
 * account, or the error. [type] is the number its callers give (0).
 */
class AccountSetCallback(
    private val callback: SetAccountCallback,
    val type: Int,
) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) = callback.onSuccess(response.uid)

    override fun onError(error: GigyaApiError) = callback.onError(error.errorCode, error.errorMessage)
}
