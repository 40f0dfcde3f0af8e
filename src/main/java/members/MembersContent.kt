package members

import app.connectivity2.LabelResolver
import app.household.model.HouseholdUser
import app.onboarding.ScreenId

/** The household's members: its [admin] and [members]; [isAdmin] when the user administers it. */
class MembersContent(
    val labels: LabelResolver,
    val admin: HouseholdUser? = null,
    val members: List<HouseholdUser> = emptyList(),
    val isAdmin: Boolean = false,
    val isLoading: Boolean = false,
) : factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.HOUSEHOLD_PROTOTYPE
}
