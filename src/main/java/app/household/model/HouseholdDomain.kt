/*
 * Holds a household domain with its required id and optional name, invitations, link, join
 * requests, users and preferences.
 */
package app.household.model

data class HouseholdDomain(
    val domainId: String,
    val domainName: String?,
    val invitations: List<Invitation>?,
    val invitationLink: InvitationLink?,
    val joinRequests: List<HouseholdJoinRequest>?,
    val users: List<HouseholdUser>?,
    val domainPreferences: HouseholdDomainPreferences?,
)
