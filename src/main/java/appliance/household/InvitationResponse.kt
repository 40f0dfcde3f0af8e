/*
 * Holds one open invitation from the API; all three fields are required.
 */
package appliance.household

import kotlinx.serialization.Serializable

@Serializable(with = InvitationResponseSerializer::class)
data class InvitationResponse(
    val invitationId: String,
    val domainId: String,
    val email: String,
)
