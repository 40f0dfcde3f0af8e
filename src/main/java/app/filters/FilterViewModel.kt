package app.filters

import app.filters.events.FilterEvent

/**
 * A filter screen's view model as app.assist.ActionDispatcher calls it: it takes the screen's
 * events (seen only in its casts).
 */
interface FilterViewModel {
    fun onEvent(event: FilterEvent)
}
