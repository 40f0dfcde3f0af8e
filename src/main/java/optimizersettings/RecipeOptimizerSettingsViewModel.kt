/*
 * Keeps the settings screen's state in a Compose MutableState, so composables reading uiState
 * recompose whenever it is replaced.
 */
package optimizersettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel


/** The recipe optimiser's settings screen. */
class RecipeOptimizerSettingsViewModel : ViewModel() {
    /**
     * Starts with the dialog closed; change it by assigning a copied state.
     */
    val uiState: MutableState<RecipeOptimizerSettingsViewState> = mutableStateOf(RecipeOptimizerSettingsViewState())

    fun currentState(): RecipeOptimizerSettingsViewState = uiState.value
}
