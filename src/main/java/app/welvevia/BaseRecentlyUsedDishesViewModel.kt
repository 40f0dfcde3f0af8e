package app.welvevia

import app.uievent.EventViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The recently used dishes of the assisted cooking search: the dishes shown and the choice of one
 * (which opens its suggested settings); navigation and messages go through [EventViewModel].
 */
abstract class BaseRecentlyUsedDishesViewModel : EventViewModel() {
    abstract val viewState: StateFlow<WelveViaRecentlyUsedDishesViewState>

    abstract fun selectProgram(programName: String)
}
