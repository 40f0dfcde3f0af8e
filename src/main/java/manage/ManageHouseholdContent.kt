package manage

import app.connectivity2.LabelResolver
import app.onboarding.ScreenId

/** Managing the household; [isOwner] when the user owns it. */
class ManageHouseholdContent(val labels: LabelResolver, val isOwner: Boolean) : factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.MANAGE_HOUSEHOLD
}
