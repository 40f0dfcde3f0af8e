/*
 * Serializable request asking for an invitation token for the domain given by its identifier.
 */
package app.household.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.request.InvitationTokenRequest")
data class InvitationTokenRequest(
    val domainId: String,
)
