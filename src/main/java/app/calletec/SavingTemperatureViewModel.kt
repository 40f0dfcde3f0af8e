package app.calletec

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * What the food sensor screen shows: the target temperatures offered ([temperatures]) and the one
 * chosen, whether the info box is hidden and whether the override question shows.
 */
data class SavingTemperatureState(
    val temperatures: List<String> = emptyList(),
    val selectedIndex: Int = 0,
    val hideInfo: Boolean = false,
    val showOverrideDialog: Boolean = false,
    val controlsShown: Boolean = false,
) {
    /** The target temperature chosen, "" when none is offered. */
    val targetTemperature: String get() = temperatures.getOrNull(selectedIndex).orEmpty()
}

/** A one-off event of the screen: [needsProcessing] until the screen has acted on it. */
data class OneShotEvent(val needsProcessing: Boolean = false)

/** The food sensor screen's model: the target temperature chosen, the override question and its save. */
class SavingTemperatureViewModel : ViewModel() {
    private val state = mutableStateOf(SavingTemperatureState())

    /** The screen's state now. */
    val viewState: SavingTemperatureState get() = state.value

    /** Set when the screen is to close. */
    val closeEvent: MutableState<OneShotEvent> = mutableStateOf(OneShotEvent())

    /** Set when a save did not work. */
    val saveFailedEvent: MutableState<OneShotEvent> = mutableStateOf(OneShotEvent())

    /** Offers [temperatures], the one at [selectedIndex] chosen. */
    fun setTemperatures(temperatures: List<String>, selectedIndex: Int = 0) {
        state.value = state.value.copy(temperatures = temperatures, selectedIndex = selectedIndex.coerceIn(0, (temperatures.size - 1).coerceAtLeast(0)))
    }

    /** Asks whether the food sensor's temperature is to override the one chosen, at [index]. */
    fun confirmOverride(index: Int) {
        state.value = state.value.copy(selectedIndex = index, showOverrideDialog = true)
    }

    /** Closes the override question. */
    fun dismissOverride() {
        state.value = state.value.copy(showOverrideDialog = false)
    }

    /** Shows the temperature controls (after the override was accepted). */
    fun showControls() {
        state.value = state.value.copy(controlsShown = true, showOverrideDialog = false)
    }

    /** Hides the info box. */
    fun hideInfo() {
        state.value = state.value.copy(hideInfo = true)
    }

    /** Saves the target temperature chosen and closes the screen; a save without one fails. */
    fun save() {
        if (viewState.targetTemperature.isEmpty()) {
            saveFailedEvent.value = OneShotEvent(true)
        } else {
            closeEvent.value = OneShotEvent(true)
        }
    }
}
