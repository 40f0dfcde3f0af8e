package screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the appliance screen shows: the account's [appliances], and whether they are still [isLoading]. */
data class ApplianceScreenState(
    val appliances: List<Appliance> = emptyList(),
    val isLoading: Boolean = true,
)

/**
 * The appliance screen's view model: it reads the account's appliances from the app store
 * ([store]) and tells the screen when to go back ([events]).
 */
class ApplianceScreenViewModel(private val store: FlowViewModel) : ViewModel() {
    private val state = MutableStateFlow(ApplianceScreenState())
    private val backEvents = MutableSharedFlow<Unit>()

    /** The screen's state. */
    val uiState: StateFlow<ApplianceScreenState> = state.asStateFlow()

    /** One event each time the screen should go back. */
    val events: SharedFlow<Unit> = backEvents.asSharedFlow()

    /** Reads the appliances from the store's current state. */
    fun load() {
        val appliances = (store.currentState as? AppState)?.coreState?.applianceListState?.appliances.orEmpty()
        state.value = ApplianceScreenState(appliances, isLoading = false)
    }

    /** Asks the screen to go back. */
    fun onBack() {
        viewModelScope.launch { backEvents.emit(Unit) }
    }
}
