package app.error2

import kotlinx.serialization.Serializable

/**
 * Request asking to sign the given [challenge].
 */
@Serializable
data class OCPSignRequest(val command: String = "sign", val challenge: String) :
    ApplianceRemoval()
