package screen

import app.household.model.HouseholdUser
import app.wellbeing.reducer.Action2

/**
 * The household's people as loaded ([members]; null: the household has no member list) and whether
 * the signed-in user administers it ([isAdmin]); app.invitation.HouseholdReducer puts them in the
 * household slice.
 */
data class MembersLoaded(val members: List<HouseholdUser>?, val isAdmin: Boolean) : Action2
