// Stand-in, not app code: the phone's Google credential provider (on a phone, Google Play services' provider
// for androidx.credentials; a sign-in service, not rebuilt here). The manifest names it
// where androidx.credentials looks for a provider (a service's meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY),
// so CredentialProviderFactory finds it. It answers a request for a Google ID token credential with the
// phone's Google account: the first account of the run's data (the sign-in stand-in's accounts), as a
// user with one account picks it in the chooser; its ID token (not signed) names the request's server
// client id, the account and its e-mail. No account, or no Google ID option, gets NoCredentialException.
package googleid

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import gigya.sdk.GigyaStandIn
import java.util.Base64
import java.util.concurrent.Executor
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class GoogleCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.firstOrNull { it.type == "$KEY.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" }
        val account = GigyaStandIn.accounts().firstOrNull()
        if (option == null || account == null) return executor.execute { callback.onError(NoCredentialException("No Google account")) }
        val names = listOfNotNull(account.profile["firstName"], account.profile["lastName"]).joinToString(" ")
        val claims = buildJsonObject {
            put("aud", option.requestData.getString("$KEY.BUNDLE_KEY_SERVER_CLIENT_ID"))
            put("sub", account.uid)
            put("email", account.email)
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val data = Bundle().apply {
            putString("$KEY.BUNDLE_KEY_ID", account.email)
            putString("$KEY.BUNDLE_KEY_ID_TOKEN", encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + encoder.encodeToString(claims.toString().toByteArray()) + ".stand-in")
            putString("$KEY.BUNDLE_KEY_DISPLAY_NAME", names.ifEmpty { null })
            putString("$KEY.BUNDLE_KEY_GIVEN_NAME", account.profile["firstName"]?.toString())
            putString("$KEY.BUNDLE_KEY_FAMILY_NAME", account.profile["lastName"]?.toString())
        }
        executor.execute { callback.onResult(GetCredentialResponse(CustomCredential(option.type, data))) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("Not stored here")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    private companion object {
        const val KEY = "com.google.android.libraries.identity.googleid"
    }
}
