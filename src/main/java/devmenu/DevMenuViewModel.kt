package devmenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/** The developer menu's state: each developer setting by name, on or off. */
data class DevMenuState(val devSettings: Map<String, Boolean> = emptyMap())

/** Holds the developer menu's state; a change recomposes its readers. */
class DevMenuStore {
    var state: DevMenuState by mutableStateOf(DevMenuState())
        private set

    /** Turns the setting [key] on or off. */
    fun set(key: String, enabled: Boolean) {
        state = state.copy(devSettings = state.devSettings + (key to enabled))
    }
}

/** The developer menu's view model. */
class DevMenuViewModel : ViewModel() {
    val store: DevMenuStore = DevMenuStore()
}
