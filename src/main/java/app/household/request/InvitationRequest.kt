/*
 * Serializable invitation request sent by email address. The role is optional and is null when it
 * is absent from the input.
 */
package app.household.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.request.InvitationRequest")
data class InvitationRequest(
    val email: String,
    val role: String? = null,
)
