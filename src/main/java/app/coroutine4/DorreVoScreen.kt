package app.coroutine4

import app.appliance.viewmodel.BaseEventViewModel
import app.events.ComposeContext

/**
 * View model of the household "join request" screen (ScreenId.HOUSEHOLD_JOIN_REQUEST): it shows the state of the
 * screen use cases it is built with and forwards its lifecycle to them.
 */
class DorreVoScreen(useCases: ComposeContext) : BaseEventViewModel(useCases)
