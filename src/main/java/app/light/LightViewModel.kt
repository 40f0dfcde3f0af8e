package app.light

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.LogLevel2
import app.appliance.filter.DishSettingsSource
import app.appliance17.ControlCommand
import app.brightness.ControlFeature
import app.care.debugmenu.AppState
import app.support.FailureOutcome
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The light screen's state: the hood light's intensity (percent) and whether a change is being sent. */
data class LightUiState(
    val intensity: Int = 0,
    val isSending: Boolean = false,
)

/** A message of the light screen: its [text], shown once while [visible]. */
data class LightMessage(
    val visible: Boolean = false,
    val type: LogLevel2 = LogLevel2.INFO,
    val text: String = "",
)

/**
 * The view model of the light screen of the appliance [applianceId]: it shows the hood's light
 * intensity as the app store holds it, sends the light intensity the user picks and reports a
 * failure as an error message.
 */
class LightViewModel(val applianceId: String) : ViewModel(), KoinComponent {
    private val hoodRepository: DishSettingsSource = get()

    private val state = MutableStateFlow(LightUiState())
    val uiState: StateFlow<LightUiState> = state.asStateFlow()

    private val message = MutableStateFlow(LightMessage())
    val messages: StateFlow<LightMessage> = message.asStateFlow()

    init {
        viewModelScope.launch {
            get<FlowViewModel>().state
                .map { hood.HoodReading.of((it as? AppState)?.coreState?.applianceListState?.findAppliance(applianceId))?.lightIntensity }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { intensity -> if (!state.value.isSending) state.value = state.value.copy(intensity = intensity) }
        }
    }

    /** Sets the light to [intensity] percent; on failure the previous intensity comes back with an error message. */
    fun onIntensityChange(intensity: Int) {
        val previous = state.value.intensity
        state.value = state.value.copy(intensity = intensity, isSending = true)
        viewModelScope.launch {
            val result = hoodRepository.runQuery(applianceId, ControlCommand(ControlFeature.LIGHT_INTENSITY.key(), intensity))
            if (result is FailureOutcome) {
                state.value = state.value.copy(intensity = previous, isSending = false)
                message.value = LightMessage(true, LogLevel2.ERROR, result.error.message.orEmpty())
            } else {
                state.value = state.value.copy(isSending = false)
            }
        }
    }

    /** The shown message is acknowledged, so it is not shown again. */
    fun onMessageShown() {
        message.value = message.value.copy(visible = false)
    }
}
