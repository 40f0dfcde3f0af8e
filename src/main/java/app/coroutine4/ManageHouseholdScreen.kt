/*
 * Wraps a DeleteViewModel for the manage household screen. It also exposes the events flow of the
 * store that view model is built on.
 */
package app.coroutine4

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.viewmodel2.FlowViewModel as HouseholdStore
import app.onboarding.ScreenId
import app.screens2.DeleteViewModel
import kotlinx.coroutines.flow.Flow

/** Manage household screen; also exposes the store's events. */
class ManageHouseholdScreen private constructor(
    val screenViewModel: DeleteViewModel,
    store: HouseholdStore,
) : BaseEventViewModel(screenViewModel) {

    /**
     * Assigned once at construction, so later reads return this same reference.
     */
    val events: Flow<*> = store.events

    /**
     * Passes the store twice: once into the DeleteViewModel and once for events.
     */
    constructor(householdViewModel: ActionViewModel) : this(
        DeleteViewModel(ScreenId.MANAGE_HOUSEHOLD, householdViewModel.store, 12),
        householdViewModel.store,
    )
}
