package app.energy

import app.state.StateEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The electricity cost information screen was shown. */
object CostInformationShown

/** Stores the app's preferences. */
interface PreferenceStore

/** The app's preferences: their store. */
interface Preferences {
    val store: PreferenceStore
}

/** The cost information screen's view model. */
interface CostInformationViewModel {
    val preferences: Preferences
    val events: MutableSharedFlow<StateEvent>

    fun sendEvent(event: StateEvent, events: MutableSharedFlow<StateEvent>)
}
