package auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The claims read from an access token's payload: the user it was issued to ([subject], the
 * standard "sub" claim) and the sign-in session it belongs to ([sessionId], the "sid" claim).
 */
@Serializable
data class TokenPayload(
    @SerialName("sub") val subject: String? = null,
    @SerialName("sid") val sessionId: String? = null,
)
