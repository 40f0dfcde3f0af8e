package app.tamping

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.appliances.ComponentMode
import app.translations.Translations

/** The power level picker's view model of appliance [applianceId]: the levels offered and the one chosen. */
class TampSettingsViewModel(val applianceId: String, val translations: Translations) : ViewModel() {
    /** The position of the appliance's current level among [TampSettingsState.values] (-1 when absent). */
    var selectedIndex: Int = -1

    val uiState = mutableStateOf(TampSettingsState())

    fun state(): TampSettingsState = uiState.value

    /** Ends loading with the error's [details] shown. */
    fun showError(details: String?) {
        uiState.value = state().copy(isLoading = false, errorMessage = details.orEmpty())
    }
}

/** What the power level picker shows. */
data class TampSettingsState(
    val selectedValue: String = "",
    val valueLabels: List<String> = emptyList(),
    val isLoading: Boolean = true,
    val selectedIndex: Int = -1,
    val infoText: String = "",
    val values: List<Int> = emptyList(),
    val mode: ComponentMode? = null,
    val errorMessage: String? = null,
)
