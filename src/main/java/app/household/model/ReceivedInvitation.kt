/*
 * An invitation received, with its domain, sender and timestamp text.
 */
package app.household.model

data class ReceivedInvitation(
    val invitationId: String,
    val domainId: String,
    val inviter: InviterInfo,
    val invitationTimestamp: String,
)
