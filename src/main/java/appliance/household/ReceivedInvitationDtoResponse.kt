/*
 * A serializable received invitation: id strings, the inviter's user details, and a timestamp
 * string, under a fixed serial type name.
 */
package appliance.household

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.response.ReceivedInvitationDtoResponse")
data class ReceivedInvitationDtoResponse(
    val invitationId: String,
    val domainId: String,
    val inviter: UserInfoDtoResponse,
    val invitationTimestamp: String
)
