package credentials.errors

import androidx.credentials.exceptions.GetCredentialException

/**
 * The credential request found no provider to answer it: a GetCredentialException of the given
 * [type] with [message] (androidx.credentials' provider-configuration error, built with its type
 * named).
 */
class ProviderConfigurationException(message: CharSequence?, type: String) : GetCredentialException(type, message)
