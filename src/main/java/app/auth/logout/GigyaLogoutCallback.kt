package app.auth.logout

import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback

/** The answer to a sign-out request: [onDone] runs once the sign-in service answered, either way. */
class GigyaLogoutCallback(private val onDone: (() -> Unit)?) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) {
        onDone?.invoke()
    }

    override fun onError(error: GigyaApiError) {
        onDone?.invoke()
    }
}
