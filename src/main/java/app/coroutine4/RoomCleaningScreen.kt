package app.coroutine4

import app.appliance.viewmodel.BaseEventViewModel
import app.events.ComposeContext

/**
 * View model of the household "join by invitation" screen (ScreenId.HOUSEHOLD_JOIN_BY_INVITATION): it shows the state of the
 * screen use cases it is built with and forwards its lifecycle to them.
 */
class RoomCleaningScreen(useCases: ComposeContext) : BaseEventViewModel(useCases)
