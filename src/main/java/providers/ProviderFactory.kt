package providers

import android.content.Context
import androidx.credentials.CredentialProvider
import androidx.credentials.CredentialProviderFactory

/** Finds the credential provider of the device for the [context] it is given (androidx.credentials' CredentialProviderFactory). */
class ProviderFactory {
    var context: Context? = null

    /** The best provider available on the device; null without a context or a provider. */
    fun findProvider(): CredentialProvider? =
        context?.let { CredentialProviderFactory(it).getBestAvailableProvider() }
}
