package app.temperature

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of a temperature setting screen: its [state] (read from Java as a field), which
 * the error actions reset through [currentState].
 */
class TemperatureViewModel : ViewModel() {
    @JvmField
    val state: MutableStateFlow<TemperatureViewState> = MutableStateFlow(TemperatureViewState())

    /** The state shown now. */
    fun currentState(): TemperatureViewState = state.value
}

/**
 * What a temperature setting screen shows: whether its error is shown, whether it is loading, and
 * the temperature picked (none yet).
 */
data class TemperatureViewState(
    val showError: Boolean = false,
    val isLoading: Boolean = false,
    val temperature: Any? = null,
) {
    companion object {
        /**
         * [state] with the values given, in the compiled copy's form: each set bit of [mask] (1:
         * showError, 2: isLoading, 4: temperature) keeps that field of [state] instead.
         */
        @JvmStatic
        fun copy(state: TemperatureViewState, showError: Boolean, isLoading: Boolean, temperature: Any?, mask: Int): TemperatureViewState =
            TemperatureViewState(
                showError = if (mask and 1 != 0) state.showError else showError,
                isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
                temperature = if (mask and 4 != 0) state.temperature else temperature,
            )
    }
}
