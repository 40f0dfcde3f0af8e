/*
 * Holds one household member from the API, with role kept as a raw string.
 */
package appliance.household

import kotlinx.serialization.Serializable

@Serializable(with = HouseholdUserResponseSerializer::class)
data class HouseholdUserResponse(
    val userId: String,
    val role: String,
    val displayName: String?,
    val email: String?,
)
