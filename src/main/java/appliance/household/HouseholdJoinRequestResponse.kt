/*
 * Holds one pending join request from the API; all three strings are required.
 */
package appliance.household

import kotlinx.serialization.Serializable

@Serializable(with = HouseholdJoinRequestResponseSerializer::class)
data class HouseholdJoinRequestResponse(
    val requestId: String,
    val userId: String,
    val displayName: String,
)
