package householddetail

import app.connectivity2.LabelResolver
import app.onboarding.ScreenId

/** The details of a household member or invitation ([subject]). */
class HouseholdDetailContent(val labels: LabelResolver, val subject: Any?) : factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.HOUSEHOLD_MEMBER_DETAILS
}
