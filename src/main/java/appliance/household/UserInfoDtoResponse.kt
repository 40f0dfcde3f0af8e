/*
 * Serializable user details used as an invitation's inviter. The internal constructor keeps direct
 * construction inside this module.
 */
package appliance.household

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.household.infrastucture.response.UserInfoDtoResponse")
data class UserInfoDtoResponse internal constructor(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String
)
