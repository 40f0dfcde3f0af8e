package app.remote

import androidx.lifecycle.ViewModel
import app.actions2.ActionViewModel
import app.appliance32.UpdatePowerMode
import app.connectivity2.ResourceStrings
import app.text.TextKeys
import app.wellbeing.Robot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import wellbeing.CleaningMode

/**
 * The power settings of a robot cleaner's expanded view: which power modes it offers, which one
 * is chosen, and the messages to show (a setting that could not be sent).
 */
class RemoteSettingsViewModel : ViewModel() {
    private val _state = MutableStateFlow(RemoteSettingsState())
    val state: StateFlow<RemoteSettingsState> = _state.asStateFlow()

    private val _messages = MutableSharedFlow<Pair<String, String?>>(extraBufferCapacity = 1)

    /** The messages to show, with the label of their action (null: none). */
    val messages: SharedFlow<Pair<String, String?>> = _messages.asSharedFlow()

    /** The power modes a robot offers (all but the unset one). */
    private val modes: List<CleaningMode> = CleaningMode.entries.filter { it != CleaningMode.NotSet }

    /**
     * Lists the power modes again, keeping the chosen one (an idle robot lists them as well as a
     * cleaning one; the list does not depend on it).
     */
    fun refresh(actionViewModel: ActionViewModel, current: RemoteSettingsState, isIdle: Boolean) {
        _state.value = current.copy(
            modes = modes,
            items = modes.map { ResourceStrings.getString(TextKeys.of(it.name)) },
            selectedIndex = current.selectedIndex.coerceIn(-1, modes.size - 1),
        )
    }

    /** Shows the robot's own power mode as the chosen one. */
    fun show(robot: Robot) {
        val index = modes.indexOf(robot.powerMode)
        _state.value = _state.value.copy(modes = modes, items = modes.map { ResourceStrings.getString(TextKeys.of(it.name)) }, selectedIndex = index)
    }

    fun selectPrevious() {
        val current = _state.value
        if (current.selectedIndex > 0) _state.value = current.copy(selectedIndex = current.selectedIndex - 1)
    }

    fun selectNext() {
        val current = _state.value
        if (current.selectedIndex < current.modes.size - 1) _state.value = current.copy(selectedIndex = current.selectedIndex + 1)
    }

    /** Chooses the power mode at [index] and sends it to [robot]. */
    fun select(actionViewModel: ActionViewModel, robot: Robot, index: Int) {
        val mode = _state.value.modes.getOrNull(index) ?: return
        _state.value = _state.value.copy(selectedIndex = index)
        actionViewModel.dispatch(UpdatePowerMode(robot.id, mode))
    }

    /** Leaves the screen: forgets the choice not yet shown by the robot. */
    fun cancel(actionViewModel: ActionViewModel) {
        _state.value = RemoteSettingsState()
    }

    /** Shows [message] (with an action labelled [action]). */
    fun showMessage(message: String, action: String? = null) {
        _messages.tryEmit(message to action)
    }
}
