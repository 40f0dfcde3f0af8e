/*
 * Holds one household member with a required id and role, plus an optional name, email and
 * join-request id.
 */
package app.household.model

data class HouseholdUser(
    val userId: String,
    val role: UserRole,
    val displayName: String?,
    val email: String?,
    val joinRequestId: String?,
)
