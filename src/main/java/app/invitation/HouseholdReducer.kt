package app.invitation

import app.household.model.UserRole
import app.screens2.RefreshHousehold
import app.wellbeing.reducer.Action2
import screen.MembersLoaded

/**
 * The household slice's reducer (AppState.householdState): a load starts the progress while no
 * household is shown yet; the loaded household brings its invitations; the loaded members are
 * split into admins and members with whether the user administers the household; no household
 * or a failed load end the progress; the received invitations are kept apart from the household.
 * Other actions leave the slice as it is.
 */
object HouseholdReducer {
    fun reduce(state: ConnectivityState, action: Action2): ConnectivityState = when (action) {
        is RefreshHousehold -> if (state.households.isEmpty()) state.copy(loading = true) else state
        is HouseholdLoaded -> state.copy(
            loading = false,
            households = listOf(action.household),
            invitations = action.household.invitations.orEmpty(),
        )
        is MembersLoaded -> state.copy(
            loading = false,
            admins = action.members.orEmpty().filter { it.role == UserRole.ADMIN },
            members = action.members.orEmpty().filter { it.role != UserRole.ADMIN },
            isAdmin = action.isAdmin,
        )
        is InvitationsLoaded -> state.copy(receivedInvitations = action.invitations)
        NoHousehold -> ConnectivityState(receivedInvitations = state.receivedInvitations)
        HouseholdLoadFailed -> state.copy(loading = false)
        else -> state
    }
}
