/*
 * Wraps a DeleteViewModel built for the household delete screen and hands it to
 * BaseEventViewModel. Screen enter and exit calls pass straight to that inner view model.
 */
package app.coroutine4

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId
import app.screens2.DeleteViewModel

/** Household delete screen; forwards enter and exit to its screen view model. */
class HouseholdDeleteScreen private constructor(
    val screenViewModel: DeleteViewModel,
) : BaseEventViewModel(screenViewModel) {

    /**
     * Public entry point: builds the inner view model from the given view model's store.
     */
    constructor(householdViewModel: ActionViewModel) : this(
        DeleteViewModel(ScreenId.HOUSEHOLD_DELETE, householdViewModel.store, 6)
    )

    override fun onScreenEnter() {
        screenViewModel.onScreenEnter()
    }

    override fun onScreenExit() {
        screenViewModel.onScreenExit()
    }
}
