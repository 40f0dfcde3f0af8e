package app.coroutine4

import app.appliance.viewmodel.BaseEventViewModel
import app.events.ComposeContext

/**
 * View model of the household "remove member" screen (ScreenId.HOUSEHOLD_REMOVE_MEMBER): it shows the state of the
 * screen use cases it is built with and forwards its lifecycle to them.
 */
class HouseholdScreen(useCases: ComposeContext) : BaseEventViewModel(useCases)
