package invitation

import app.household.model.HouseholdJoinRequest
import app.household.model.HouseholdUser
import app.household.model.Invitation

/** A household as an invitation reports it; any field may be absent. */
data class InvitationDomain(
    val id: String? = null,
    val name: String? = null,
    val ownerId: String? = null,
    val users: List<HouseholdUser>? = null,
    val invitations: List<Invitation>? = null,
    val joinRequests: List<HouseholdJoinRequest>? = null,
)
