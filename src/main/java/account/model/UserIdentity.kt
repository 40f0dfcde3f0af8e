/*
 * Serializable pairing of an identity provider and an email, both nullable, under a fixed serial
 * name.
 */
package account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.authentication.application.model.UserIdentity")
data class UserIdentity(
    val provider: IdentityProvider?,
    val email: String?
)
