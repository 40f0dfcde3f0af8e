package invitation

import app.household.model.HouseholdJoinRequest
import app.household.model.HouseholdUser
import app.household.model.Invitation

/** A household as the app keeps it: its [id], [name] and [ownerId], its users, its open invitations and its join requests. */
data class HouseholdDomain(
    val id: String? = null,
    val name: String? = null,
    val ownerId: String? = null,
    val users: List<HouseholdUser> = emptyList(),
    val invitations: List<Invitation> = emptyList(),
    val joinRequests: List<HouseholdJoinRequest> = emptyList(),
)
