/*
 * Holds one invitation that ties an invitation id to a domain and an email address.
 */
package app.household.model

data class Invitation(
    val invitationId: String,
    val domainId: String,
    val email: String,
)
