// Stand-in, not app code: the sign-in service's SDK (Gigya / SAP Customer Data Cloud), which is not
// rebuilt here. It keeps the calls the app makes (isLoggedIn, setAccount, send, logout) so that the
// code runs; no session is ever open and every request is answered at once with an error saying
// the service is not available, so the app stays signed out. The data center the real SDK would
// talk to is a setting (GigyaSdkHolder.DATA_CENTER_PROPERTY), not a fixed address.
package gigya.sdk

/** The SDK's answer to a request: the fields of the reply, by name. */
class GigyaApiResponse(val data: Map<String, Any?>) {
    /** A field of the reply, or null when the reply has none. */
    fun getField(key: String): Any? = data[key]

    /** The account's uid, when the reply carries one. */
    val uid: String? get() = data["UID"] as? String
}

/** The SDK's error: its code, message and the further fields of the reply. */
class GigyaApiError(
    val errorCode: Int,
    val errorMessage: String,
    /** Further fields of the error reply (a registration token, the missing fields ...). */
    val data: Map<String, Any?> = emptyMap(),
)

/** How the SDK answers a request. */
interface GigyaCallback {
    fun onSuccess(response: GigyaApiResponse)
    fun onError(error: GigyaApiError)
}

/** The SDK object: the session state and the requests the app sends. */
class Gigya(val apiKey: String, val dataCenter: String) {

    /** Whether a session is open; the stand-in never opens one. */
    val isLoggedIn: Boolean get() = false

    /** Updates the signed-in account with [params]. */
    fun setAccount(params: Map<String, Any>, callback: GigyaCallback) = unavailable(callback)

    /** Sends the request [api] with [params]. */
    fun send(api: String, params: Map<String, Any>, callback: GigyaCallback) = unavailable(callback)

    /** Closes the session. */
    fun logout(callback: GigyaCallback) = unavailable(callback)

    private fun unavailable(callback: GigyaCallback) =
        callback.onError(GigyaApiError(UNAVAILABLE, "sign-in service not available"))

    companion object {
        /** The code the stand-in answers every request with (the SDK's "general error"). */
        const val UNAVAILABLE = 500001
    }
}

/** Holds the SDK object once it is set up for an API key. */
class GigyaSdkHolder(val gigya: Gigya) {
    companion object {
        const val DATA_CENTER_PROPERTY = "oneapp.gigya.dataCenter"
        const val DATA_CENTER_ENV = "ONEAPP_GIGYA_DATA_CENTER"

        /** The data center setting: the system property first, then the environment variable, else "". */
        fun dataCenter(): String = System.getProperty(DATA_CENTER_PROPERTY) ?: System.getenv(DATA_CENTER_ENV) ?: ""
    }
}
