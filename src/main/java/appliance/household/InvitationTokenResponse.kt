/*
 * A serializable household invitation token with its expiry timestamp, both plain strings, under a
 * fixed serial type name.
 */
package appliance.household

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.response.InvitationTokenResponse")
data class InvitationTokenResponse(
    val invitationToken: String,
    val tokenExpirationTimestamp: String
)
