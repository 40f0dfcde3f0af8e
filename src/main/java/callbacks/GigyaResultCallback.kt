package callbacks

import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback

/**
 * An answer of the sign-in service, by the [kind] its callers give: 2 is the answer to a sign-out
 * (AccountStateHandler), after which [onDone] runs, whether the service accepted it or not.
 */
class GigyaResultCallback(private val onDone: (() -> Unit)?, val kind: Int) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) {
        when (kind) {
            2 -> onDone?.invoke()
        }
    }

    override fun onError(error: GigyaApiError) {
        when (kind) {
            2 -> onDone?.invoke()
        }
    }
}
