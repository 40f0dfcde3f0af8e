package app.invitation

import app.household.model.HouseholdDomain
import app.household.model.ReceivedInvitation
import app.wellbeing.reducer.Action2

/*
 * The household load's outcomes, under the names the household command handler gives them
 * (HouseholdCommandHandler, another version's, stays out); app.invitation.HouseholdReducer reduces them.
 */

/** The user's household, as the household service answered it. */
data class HouseholdLoaded(val household: HouseholdDomain) : Action2

/** The user belongs to no household. */
object NoHousehold : Action2 {
    override fun toString(): String = "NoHousehold"
}

/** The household could not be loaded. */
object HouseholdLoadFailed : Action2 {
    override fun toString(): String = "HouseholdLoadFailed"
}

/** The invitations the user received (the household screen lists them above the members). */
data class InvitationsLoaded(val invitations: List<ReceivedInvitation>) : Action2

/** The invitation to [email] was sent (the invite screen closes). */
data class InvitationSent(val email: String) : Action2
