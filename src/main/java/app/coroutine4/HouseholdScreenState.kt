package app.coroutine4

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId
import app.screens2.DeleteViewModel

/** The household's remove-member screen. */
class HouseholdScreenState private constructor(
    val screenViewModel: DeleteViewModel,
) : BaseEventViewModel(screenViewModel) {

    /**
     * Built from the household view model's store like the other household screens; kind 5 is the
     * one that takes the store's removal effects (ApplianceRemoval).
     */
    constructor(householdViewModel: ActionViewModel) : this(
        DeleteViewModel(ScreenId.HOUSEHOLD_REMOVE_MEMBER, householdViewModel.store, 5)
    )
}
