package app.settingsui

import app.appliancesettings.ApplianceSettingsUiState
import app.appliancesettings.ApplianceSettingsViewModel
import app.settings.FrSettings

/**
 * The settings screen's state updates that carry the loaded [settings], told apart by [kind]:
 * 6 puts the settings the appliance reported into the state.
 */
class SettingsReducer(
    val kind: Int,
    val settings: FrSettings,
    val viewModel: ApplianceSettingsViewModel,
) : (ApplianceSettingsUiState) -> ApplianceSettingsUiState {
    override fun invoke(state: ApplianceSettingsUiState): ApplianceSettingsUiState = when (kind) {
        6 -> state.copy(settings = settings, isUnavailable = false, isLoading = false)
        else -> state
    }
}
