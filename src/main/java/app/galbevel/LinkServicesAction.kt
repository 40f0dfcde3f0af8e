/*
 * Builds a view model over a ProbeUseCases for ScreenId.LINKED_SERVICES, wired to the given
 * ActionViewModel's action handler.
 */
package app.galbevel

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId
import app.store2.ProbeUseCases

class LinkServicesAction private constructor(
    val action: ProbeUseCases
) : BaseEventViewModel(action) {

    constructor(vm: ActionViewModel) : this(
        ProbeUseCases(
            ScreenId.LINKED_SERVICES,
            vm.actionHandler,
            13
        )
    )
}
