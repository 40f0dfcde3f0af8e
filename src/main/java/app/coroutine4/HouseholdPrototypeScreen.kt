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
}
