package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.appliance.model.Appliance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The setup step screen's state: the appliance being set up. */
data class SetupUiState(val appliance: Appliance? = null)

/**
 * The view model of a setup step screen: its [uiState], and the requests to leave the flow
 * ([onClose] straight away, [onExitConfirmed] after the exit dialog), which its host collects
 * from [closeRequests].
 */
class SetupViewModel(initialState: SetupUiState = SetupUiState()) : ViewModel() {
    private val state: MutableState<SetupUiState> = mutableStateOf(initialState)
    private val closes = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val uiState: State<SetupUiState> get() = state

    /** True for a confirmed exit, false for a plain close. */
    val closeRequests: SharedFlow<Boolean> get() = closes

    fun setAppliance(appliance: Appliance?) {
        state.value = state.value.copy(appliance = appliance)
    }

    fun onClose() {
        closes.tryEmit(false)
    }

    fun onExitConfirmed() {
        closes.tryEmit(true)
    }
}
