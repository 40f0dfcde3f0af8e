package app.appliancesettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.events.EventSink
import app.reducers.StateReducer
import app.settings.FrSettings
import app.settingsui.SettingsReducer
import app.support.Success
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

/** The appliance settings screen's state. */
data class ApplianceSettingsUiState(
    val isLoading: Boolean = true,
    val isDialogVisible: Boolean = false,
    val settings: FrSettings? = null,
    val isUnavailable: Boolean = false,
    val errorMessage: String? = null,
)

/** The arguments the appliance settings screen is opened with. */
data class ApplianceSettingsArgs(val applianceId: String)

/**
 * The appliance settings screen: loads the appliance's settings into [uiState] and sends the
 * screen's one-off events (open the settings sheet, share the appliance) through [events].
 */
class ApplianceSettingsViewModel(private val savedState: SavedStateHandle = SavedStateHandle()) : ViewModel() {
    val uiState: MutableStateFlow<ApplianceSettingsUiState> = MutableStateFlow(ApplianceSettingsUiState())

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The screen's one-off events, for the screen to collect. */
    val eventsFlow: SharedFlow<Any> = eventFlow.asSharedFlow()

    /** Where the screen's actions send their events. */
    val events: EventSink = EventSink { eventFlow.tryEmit(it) }

    fun currentState(): ApplianceSettingsUiState = uiState.value

    /** The screen's arguments: the appliance id it was opened for ("" when none). */
    fun screenArgs(): ApplianceSettingsArgs = ApplianceSettingsArgs(savedState.get<String>("applianceId").orEmpty())

    /** Shows [message] as the screen's error and stops loading. */
    fun showError(message: String?) {
        uiState.update { it.copy(isLoading = false, errorMessage = message) }
    }

    /** The settings arrived: the error of an earlier load goes. */
    fun onSettingsReceived(result: Success<*>) {
        uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * The merged reducers that capture nothing, told apart by id: 11 ends the loading, 9 marks the
     * settings as unavailable (the appliance reported none).
     */
    fun update(reducer: StateReducer<ApplianceSettingsUiState, ApplianceSettingsUiState>) {
        uiState.update {
            when (reducer.id) {
                11 -> it.copy(isLoading = false)
                9 -> it.copy(settings = null, isUnavailable = true)
                else -> reducer(it)
            }
        }
    }

    fun update(reducer: SettingsReducer) {
        uiState.update(reducer)
    }
}
