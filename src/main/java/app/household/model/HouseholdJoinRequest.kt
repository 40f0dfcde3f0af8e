/*
 * Holds one request by a user to join a household, and all three fields are required.
 */
package app.household.model

data class HouseholdJoinRequest(
    val requestId: String,
    val userId: String,
    val displayName: String,
)
