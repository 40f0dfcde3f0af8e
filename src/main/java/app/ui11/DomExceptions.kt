package app.ui11

import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException

/**
 * Builds a public key credential DOM exception of the same kind as [prototype] (a get or a create
 * exception) carrying [domError] and [message], as the credentials library does when it parses a
 * framework exception type. Any other prototype cannot be parsed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createDomException(domError: DomError, message: String?, prototype: T): T =
    when (prototype) {
        is CreatePublicKeyCredentialDomException -> CreatePublicKeyCredentialDomException(domError, message) as T
        is GetPublicKeyCredentialDomException -> GetPublicKeyCredentialDomException(domError, message) as T
        else -> throw FrameworkClassParsingException()
    }
