package app.error2

import kotlinx.serialization.Serializable

/**
 * Request asking to sign the given [challenge].
 */
@Serializable
data class OCPSignRequest(val command: String = "sign", val challenge: String) :
    ApplianceRemoval() {
    /**
     * The form the hand-written serializer builds it in: bit 0 of [seen] marks a command that was
     * read (else the default "sign"); the challenge is required.
     */
    constructor(seen: Int, command: String?, challenge: String?) :
        this(if (seen and 1 != 0 && command != null) command else "sign", challenge ?: throw IllegalArgumentException("challenge"))
}
