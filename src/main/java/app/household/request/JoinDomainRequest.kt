/*
 * Serializable request to join a domain using an invitation token and the display name to show.
 */
package app.household.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.request.JoinDomainRequest")
data class JoinDomainRequest(
    val invitationToken: String,
    val displayName: String,
)
