/*
 * Identifies who sent an invitation: user id, email and name.
 */
package app.household.model

data class InviterInfo(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
)
