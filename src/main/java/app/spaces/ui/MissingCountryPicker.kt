/*
 * View model for the missing-country screen. Its public constructor wraps the presenter's action
 * handler in ProbeUseCases tagged ScreenId.MISSING_COUNTRY.
 */
package app.spaces.ui

import app.actions2.ActionViewModel as BaseActionPresenter
import app.animation.ProbeUseCases
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenId

class MissingCountryPicker private constructor(val useCases: ProbeUseCases) :
    BaseEventViewModel(useCases) {

    constructor(presenter: BaseActionPresenter) :
        this(ProbeUseCases(ScreenId.MISSING_COUNTRY, presenter.actionHandler, 1))

    /**
     * No default event is sent.
     */
    override fun sendDefaultEvent() {
    }

}
