package callbacks

import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback
import gigya.sdk.GigyaSdkHolder
import services.SetAccountCallback

/**
 * Answers the account update of a registration left to complete (sent with its [regToken]): once
 * the account is updated, the registration is finalized with the same token, and the finalized
 * account's uid goes to [callback]; an error of either step goes to it as it is.
 */
class RegTokenCallback(
    private val regToken: String,
    private val holder: GigyaSdkHolder,
    private val callback: SetAccountCallback,
) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) {
        holder.gigya.send(
            "accounts.finalizeRegistration",
            mapOf("regToken" to regToken),
            object : GigyaCallback {
                override fun onSuccess(response: GigyaApiResponse) = callback.onSuccess(response.uid)

                override fun onError(error: GigyaApiError) = callback.onError(error.errorCode, error.errorMessage)
            },
        )
    }

    override fun onError(error: GigyaApiError) = callback.onError(error.errorCode, error.errorMessage)
}
