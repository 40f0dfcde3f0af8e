package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appliance.model.Appliance
import app.api.TextKey
import app.mvi.UiStateHolder
import app.elneto.ApplianceScheduleSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the appliance sounds screen shows: the appliance (null until known) and its care product state. */
data class SoundSettingsUiState(
    val appliance: Appliance? = null,
    val careProductState: Any? = null,
)

/** One-off effects of the appliance sounds screen. */
sealed class SoundSettingsEffect {
    /** A warning snackbar with the text of [messageKey]. */
    data class ShowWarning(val messageKey: TextKey) : SoundSettingsEffect()

    /** Back to the previous screen. */
    object NavigateBack : SoundSettingsEffect()
}

/** The appliance sounds screen's model: the appliance shown, and the options the user saves. */
class SoundSettingsViewModel : ViewModel(), UiStateHolder<SoundSettingsUiState> {
    private val state = MutableStateFlow(SoundSettingsUiState())
    override val uiState: StateFlow<SoundSettingsUiState> = state.asStateFlow()

    private val effectFlow = MutableSharedFlow<SoundSettingsEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<SoundSettingsEffect> = effectFlow.asSharedFlow()

    /** The options last saved. */
    private val saved = MutableStateFlow<List<ApplianceScheduleSettings>>(emptyList())
    val savedOptions: StateFlow<List<ApplianceScheduleSettings>> = saved.asStateFlow()

    /** Shows [appliance] (with its care product state). */
    fun setAppliance(appliance: Appliance?, careProductState: Any?) {
        state.update { it.copy(appliance = appliance, careProductState = careProductState) }
    }

    /** Keeps [options] as the saved ones and goes back. */
    fun save(options: List<ApplianceScheduleSettings>) {
        saved.value = options
        viewModelScope.launch { effectFlow.emit(SoundSettingsEffect.NavigateBack) }
    }
}
