package viewmodels

import androidx.lifecycle.ViewModel
import app.map.MapMode
import kotlinx.coroutines.flow.MutableStateFlow
import state.MapScreenState

/**
 * The robot map screen's view model: its [store] holds the screen's state, which the screen
 * collects.
 */
class MapViewModel : ViewModel() {

    /** The screen's state holder. */
    class Store(initial: MapScreenState) {
        val state: MutableStateFlow<MapScreenState> = MutableStateFlow(initial)
    }

    val store: Store = Store(MapScreenState())

    /** Whether the screen has been shown since the view model was made. */
    var isShown: Boolean = false
        private set

    /** The screen came into view. */
    fun onScreenShown() {
        isShown = true
    }

    /** Replaces the screen's state with [state] (new map layers, texts ...). */
    fun update(state: MapScreenState) {
        store.state.value = state
    }

    /** The user confirmed the dialog: the edit in progress ends and the map goes back to its normal view. */
    fun onDialogConfirmed() {
        store.state.value = store.state.value.copy(isEditing = false, mapMode = MapMode.Normal)
    }
}
