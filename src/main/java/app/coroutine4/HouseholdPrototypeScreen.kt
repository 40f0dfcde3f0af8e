package app.coroutine4

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId
import app.screens2.DeleteViewModel

/** Household prototype screen. */
class HouseholdPrototypeScreen private constructor(
    val screenViewModel: DeleteViewModel,
) : BaseEventViewModel(screenViewModel) {

    /**
     * Uses the prototype screen id, which PrototypeFlagCoroutine checks when it clears the slide
     * flag.
     */
    constructor(householdViewModel: ActionViewModel) : this(
        DeleteViewModel(ScreenId.HOUSEHOLD_PROTOTYPE, householdViewModel.store, 10)
    )

    /** Sends the opening of a join [request] to the household store. */
    fun onShowJoinRequest(request: Any?) {
        screenViewModel.sendEvent(app.householdmodel.HouseholdEvent.ShowJoinRequest(request))
    }

    /** Sends the opening of a [member]'s details to the household store. */
    fun onShowMemberDetails(member: Any?) {
        screenViewModel.sendEvent(app.householdmodel.HouseholdEvent.ShowMemberDetails(member))
    }

    /** Sends the adding of a member to the household store. */
    fun onAddMember() {
        screenViewModel.sendEvent(app.householdmodel.HouseholdEvent.AddMember)
    }
}
