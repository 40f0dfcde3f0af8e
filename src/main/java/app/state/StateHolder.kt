package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import state.ViewState

/**
 * Holds the view state the app shows now; null until a first state is set. Readers take
 * [state]'s value, writers set it.
 */
class StateHolder {
    val state: MutableStateFlow<ViewState?> = MutableStateFlow(null)
}
