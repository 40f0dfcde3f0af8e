package app.coroutine4

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId
import app.screens2.DeleteViewModel

/** Household member details screen. */
class HouseholdMemberDetailsScreen private constructor(
    val screenViewModel: DeleteViewModel,
) : BaseEventViewModel(screenViewModel) {

    /**
     * Built from the household view model's store, so this screen reads the same state as the
     * other household screens.
     */
    constructor(householdViewModel: ActionViewModel) : this(
        DeleteViewModel(ScreenId.HOUSEHOLD_MEMBER_DETAILS, householdViewModel.store, 9)
    )

    /** Sends the removal of [member] to the household store. */
    fun onRemoveMember(member: Any?) {
        screenViewModel.sendEvent(app.householdmodel.HouseholdEvent.RemoveMember(member))
    }
}
