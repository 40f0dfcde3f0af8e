package app.invitation

import app.household.model.HouseholdDomain
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.household.model.ReceivedInvitation

/**
 * The store's household slice (AppState.householdState): the households the user belongs to, their
 * members split into admins and members, whether the user is the admin, the invitations the
 * household sent and those the user received, and whether a load is running.
 */
data class ConnectivityState(
    val loading: Boolean = false,
    val households: List<HouseholdDomain> = emptyList(),
    val admins: List<HouseholdUser> = emptyList(),
    val members: List<HouseholdUser> = emptyList(),
    val isAdmin: Boolean = false,
    val invitations: List<Invitation> = emptyList(),
    val receivedInvitations: List<ReceivedInvitation> = emptyList(),
)
