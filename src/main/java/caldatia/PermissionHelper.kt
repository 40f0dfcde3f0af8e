package caldatia

import android.content.Context
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetCustomCredentialOption
import app.ui10.createGoogleIdRequestBundle
import country.Country

/**
 * The sign-in screen's credential request (app/about/LoadAndDisplayCoroutine.kt): a request for a
 * Google ID token credential through the credential manager, and the handling of its response.
 */
object PermissionHelper {
    /** The credential type the Google ID option asks the credential manager for. */
    private const val GOOGLE_ID_TOKEN_TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

    /**
     * A request with one Google ID token option. The server client id is the app's
     * `default_web_client_id` string resource (the name the Google services build plugin gives it),
     * or none where the app has no such resource.
     */
    fun buildRequest(context: Context): GetCredentialRequest {
        val resId = context.resources.getIdentifier("default_web_client_id", "string", context.packageName)
        val serverClientId = if (resId != 0) context.getString(resId) else null
        val requestData = createGoogleIdRequestBundle(serverClientId)
        val option = GetCustomCredentialOption(GOOGLE_ID_TOKEN_TYPE, requestData, requestData, false, true)
        return GetCredentialRequest(listOf(option))
    }

    /**
     * A response that carries a Google ID token credential goes to [onCredential]; any other
     * result (no response, another credential type) calls [onFailure]. [country] is the country
     * the sign-in runs for; the credential handling itself does not depend on it.
     */
    fun handleResult(
        credential: Any?,
        country: Country?,
        onCredential: (Any) -> Unit,
        onFailure: () -> Unit,
    ) {
        val received = (credential as? GetCredentialResponse)?.credential
        if (received is CustomCredential && received.type == GOOGLE_ID_TOKEN_TYPE) {
            onCredential(received)
        } else {
            onFailure()
        }
    }
}
