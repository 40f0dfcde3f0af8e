/*
 * Builds a view model over a ProbeUseCases for ScreenId.UNLINK_SERVICE, wired to the given
 * ActionViewModel's action handler.
 */
package app.galbevel

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId
import app.store2.ProbeUseCases

class UnlinkServiceAction private constructor(
    val action: ProbeUseCases
) : BaseEventViewModel(action) {

    constructor(vm: ActionViewModel) : this(
        ProbeUseCases(
            ScreenId.UNLINK_SERVICE,
            vm.actionHandler,
            14
        )
    )

    /**
     * Tears down the wrapped use cases when this view model is cleared.
     */
    override fun onCleared() {
        action.onDestroy()
    }
}
